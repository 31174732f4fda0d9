// Stands in for the Bukkit server API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta = new ItemMeta(null);

	public ItemStack(Material type, int amount)
	{
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability)
	{
		if (type == null)
			throw new IllegalArgumentException("Material cannot be null");
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType()
	{
		return type;
	}

	public ItemMeta getItemMeta()
	{
		return type == Material.AIR ? null : new ItemMeta(meta);
	}

	public boolean setItemMeta(ItemMeta meta)
	{
		this.meta = new ItemMeta(meta);
		return true;
	}

	/**
	 * Bukkit's text form differs, and the tests match this one exactly.
	 */
	@Override
	public String toString()
	{
		return type + " x" + amount + " data " + durability + meta;
	}
}
