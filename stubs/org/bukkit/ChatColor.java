// Stands in for the Bukkit server API.
package org.bukkit;

public enum ChatColor
{
	DARK_GREEN('2'), GREEN('a'), GRAY('7'), RED('c'), RESET('r');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00A7" + code;
	}
}
