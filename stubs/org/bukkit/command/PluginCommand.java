// Stands in for the Bukkit server API.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class PluginCommand extends Command
{
	private List<String> aliases = new ArrayList<String>();

	/**
	 * Bukkit's constructor also takes the owning plug-in.
	 */
	public PluginCommand(String name)
	{
		super(name);
	}

	public Command setAliases(List<String> aliases)
	{
		this.aliases = new ArrayList<String>(aliases);
		return this;
	}

	public List<String> getAliases()
	{
		return aliases;
	}
}
