// Stands in for the Bukkit server API.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender
{
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, Collection<String> permissions)
	{
		super(name, permissions);
	}

	public PlayerInventory getInventory()
	{
		return inventory;
	}

	/** The held slot is the inventory's first. */
	public ItemStack getItemInHand()
	{
		ItemStack item = inventory.getContents()[0];
		return item == null ? new ItemStack(Material.AIR, 0) : item;
	}
}
