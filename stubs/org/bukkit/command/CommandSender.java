// Stands in for the Bukkit server API.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CommandSender
{
	private final String name;
	private final Collection<String> permissions;
	public final List<String> messages = new ArrayList<String>();

	/** Null permissions stand for all, as the console holds. */
	public CommandSender(String name, Collection<String> permissions)
	{
		this.name = name;
		this.permissions = permissions;
	}

	public void sendMessage(String message)
	{
		messages.add(message);
		System.out.println(name + ": " + message);
	}

	public boolean hasPermission(String permission)
	{
		return permissions == null || permissions.contains(permission);
	}
}
