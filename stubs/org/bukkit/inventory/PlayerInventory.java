// Stands in for the Bukkit server API.
package org.bukkit.inventory;

public class PlayerInventory
{
	private final ItemStack[] slots = new ItemStack[36];

	/**
	 * Unlike Bukkit, never merges into existing stacks.
	 */
	public void addItem(ItemStack... items)
	{
		for (ItemStack item : items)
		{
			for (int i = 0; i < slots.length; i++)
			{
				if (slots[i] == null)
				{
					slots[i] = item;
					break;
				}
			}
		}
	}

	public ItemStack[] getContents()
	{
		return slots;
	}
}
