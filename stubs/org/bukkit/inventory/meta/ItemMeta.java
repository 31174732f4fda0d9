// Stands in for the Bukkit server API.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta
{
	private String displayName;
	private List<String> lore;

	/** Copies the given meta, or starts empty when it is null. */
	public ItemMeta(ItemMeta meta)
	{
		if (meta != null)
		{
			displayName = meta.displayName;
			setLore(meta.lore);
		}
	}

	public void setDisplayName(String name)
	{
		displayName = name;
	}

	public List<String> getLore()
	{
		return lore == null ? null : new ArrayList<String>(lore);
	}

	public void setLore(List<String> lore)
	{
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	@Override
	public String toString()
	{
		return (displayName == null ? "" : " name " + displayName) + (lore == null ? "" : " lore " + lore);
	}
}
