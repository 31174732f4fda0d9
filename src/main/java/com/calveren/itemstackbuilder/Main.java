/*
 * Lets a player build or edit item stacks with one command: create stacks by numeric id, rename
 * the held item, and add or remove its lore lines. On enable, checkConfig fills in a missing
 * prefix setting and saves the config only if it changed. It then turns the prefix's ampersand
 * colour codes into section-sign codes and stores the result in the prefix field. Every reply goes
 * through msg, which puts that prefix in front. onCommand picks the subcommand first by argument
 * count and then by the first word, and returns true on every path for its own command.
 */
package com.calveren.itemstackbuilder;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Default used only until onEnable runs checkConfig, which replaces it with the configured
	 * value.
	 */
	private String prefix = ChatColor.DARK_GREEN + "[ItemStackBuilder]";
	
	public void onEnable()
	{
		checkConfig();
		
		// Registers "isb" as an alias at runtime, matching the alias listed in the help text.
		ArrayList<String> ar = new ArrayList<String>();
		ar.add("isb");
		this.getCommand("itemstackbuilder").setAliases(ar);
		
		this.getLogger().info("Enabled ItemStackBuilder version " + this.getDescription().getVersion() + " by ExampleAuthor!");
	}
	
	public void onDisable()
	{
		this.getLogger().info("Disabled ItemStackBuilder version " + this.getDescription().getVersion() + " by ExampleAuthor!");
	}
	
	private void checkConfig()
	{
		// Counts defaults written, so the config file is saved only when something was added.
		int changed = 0;
		
		// get returns null only when the key is absent, so an existing prefix is kept as it is.
		if (this.getConfig().get("prefix") == null) { this.getConfig().set("prefix", "&2[ItemStackBuilder]"); changed++; }
		
		if (changed > 0)
		{
			this.saveConfig();
		}
		
		// Turn "&x" colour codes into section-sign colour codes
		prefix = this.getConfig().getString("prefix").replaceAll("(&([a-z0-9]))", "\u00A7$2");
	}
	
	private void msg(CommandSender s, String msg)
	{
		// RESET stops the prefix colour from running into the message text.
		s.sendMessage(prefix + ChatColor.RESET + " " + msg);
	}
	
	/**
	 * Zero arguments show help. Two handle name. Three handle create without data and lore remove.
	 * Four handle lore add and create with data. Any other count gets the usage error. After the
	 * permission check, senders that are not players are refused for every form that has
	 * arguments.
	 */
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args)
	{
		if (cmd.getName().equalsIgnoreCase("itemstackbuilder"))
		{
			if (!s.hasPermission("itemstackbuilder.use"))
			{
				msg(s,ChatColor.RED + "You do not have permission to use that command!");
				return true;
			}
			if (args.length == 0)
			{
				msg(s, ChatColor.GREEN + "Running ItemStackBuilder version " + this.getDescription().getVersion() + " by ExampleAuthor\n" + ChatColor.RESET + "/itemstackbuilder - Shows this message.\n" + "/isb - Alias for /itemstackbuilder.\n" + ChatColor.GRAY + "/isb create <id> <amount> - Creates a new item, with the type of id and the specified amount.\n" + "/isb name <name> - Sets the name of an item.\n" + "/isb lore add <line> <lore> - Sets the lore of that line, of an item's lore.\n" + "/isb lore remove <line> - Removes the lore of that line, of an item's lore.");
				return true;
			}
			if (args.length == 2)
			{
				// The subcommands act on the sender's hand or inventory, so only a player can run
				// them.
				if (!(s instanceof Player))
				{
					msg(s, ChatColor.RED + "Only players can use ItemStackBuilder!");
					return true;
				}
				Player p = (Player)s;
				if (args[0].equalsIgnoreCase("name"))
				{
					// A hand holding air counts as empty.
					if (p.getItemInHand() == null || p.getItemInHand().getType() == Material.AIR)
					{
						msg(s, ChatColor.RED + "You must be holding an item to set it's name.");
						return true;
					}
					ItemStack is = p.getItemInHand();
					ItemMeta im = is.getItemMeta();
					
					// Only a lowercase letter or a digit after & is converted, so "&cRed_Sword"
					// becomes a red "Red Sword". Underscores stand in for spaces because arguments
					// are split on spaces.
					String str = args[1].replaceAll("(&([a-z0-9]))", "\u00A7$2").replaceAll("_", " ");
					
					im.setDisplayName(str);
					
					is.setItemMeta(im);
					
					msg(p, "Set the name of your item to " + str + ChatColor.RESET + "!");
					
					return true;
				}
				else
				{
					msg(s, ChatColor.RED + "Invalid usage! Use /itemstackbuilder for help.");
					return true;
				}
			}
			if (args.length == 3)
			{
				if (!(s instanceof Player))
				{
					msg(s, ChatColor.RED + "Only players can use ItemStackBuilder!");
					return true;
				}
				Player p = (Player)s;
				if (args[0].equalsIgnoreCase("create"))
				{
					int i = 0;
					try
					{
						// A parse failure leaves i at 0, which the next check rejects with the
						// same message as an unknown id.
						i = Integer.parseInt(args[1]);
					}
					catch(Exception e){}
					
					// getMaterial with an int looks the material up by numeric id and returns null
					// when none matches.
					if (i <= 0 || Material.getMaterial(i) == null)
					{
						msg(s, ChatColor.RED + args[1] + " is not a valid item id!");
						return true;
					}
					
					int z = 0;
					try
					{
						z = Integer.parseInt(args[2]);
					}
					catch(Exception e){}
					
					if (z <= 0)
					{
						msg(s, ChatColor.RED + args[2] + " is not a valid amount!");
						return true;
					}
					
					// For example, "/isb create 1 64" makes a stack of 64 of the material with id
					// 1 and adds it to the player's inventory.
					ItemStack is = new ItemStack(Material.getMaterial(i), z);
					
					p.getInventory().addItem(is);
					
					msg(p, "Created the new item!");
					
					return true;
				}
				if (args[0].equalsIgnoreCase("lore"))
				{
					if (args[1].equalsIgnoreCase("remove"))
					{
						if (p.getItemInHand() == null || p.getItemInHand().getType() == Material.AIR)
						{
							msg(p, ChatColor.RED + "You must be holding an item to add lore to it!");
							return true;
						}
						
						ItemStack is = p.getItemInHand();
						ItemMeta im = is.getItemMeta();
						
						int i = 0;
						try
						{
							i = Integer.parseInt(args[2]);
						}
						catch(Exception e){}
						
						// Input that is not a number also lands here, as 0.
						if (i <= 0)
						{
							msg(s, ChatColor.RED + args[2] + " is not a valid lore line!");
							return true;
						}
						
						// When the item has no lore, this check is skipped and the code goes on to
						// clear the lore. For example, with 3 lines, "/isb lore remove 5" is
						// rejected with "Highest is 3."
						if (im.getLore() != null && im.getLore().size() < i)
						{
							msg(s, ChatColor.RED + "Line number is too high! Highest is " + im.getLore().size() + ".");
							return true;
						}
						
						// Turns the one-based line number into a list index.
						i = i - 1;
						
						List<String> lore = new ArrayList<String>();
						
						if (im.getLore() != null)
							lore = im.getLore();
						
						// With one lore line or none, the whole lore is cleared.
						if (lore.size() <= 1)
						{
							im.setLore(null);
						}
						else
						{
							lore.remove(i);
							im.setLore(lore);
						}
						
						is.setItemMeta(im);
						
						// Adds one back so the message shows the number the player typed.
						msg(p, "Removed lore line " + (i + 1) + "!");
						
						return true;
					}
					else
					{
						msg(s, ChatColor.RED + "Invalid usage! Use /itemstackbuilder for help.");
						return true;
					}
				}
				else
				{
					msg(s, ChatColor.RED + "Invalid usage! Use /itemstackbuilder for help.");
					return true;
				}
			}
			if (args.length == 4)
			{
				if (!(s instanceof Player))
				{
					msg(s, ChatColor.RED + "Only players can use ItemStackBuilder!");
					return true;
				}
				Player p = (Player)s;
				if (args[0].equalsIgnoreCase("lore"))
				{
					if (args[1].equalsIgnoreCase("add"))
					{
						if (p.getItemInHand() == null || p.getItemInHand().getType() == Material.AIR)
						{
							msg(p, ChatColor.RED + "You must be holding an item to add lore to it!");
							return true;
						}
						
						ItemStack is = p.getItemInHand();
						ItemMeta im = is.getItemMeta();
						
						int z = 0;
						try
						{
							z = Integer.parseInt(args[2]);
						}
						catch(Exception e){}
						
						// Input that is not a number parses as 0 and is rejected here.
						if (z <= 0)
						{
							msg(s, ChatColor.RED + args[2] + " is not a lore line!");
							return true;
						}
						
						String str = args[3].replaceAll("(&([a-z0-9]))", "\u00A7$2").replaceAll("_", " ");
						
						List<String> lore = new ArrayList<String>();
						
						if (im.getLore() != null)
							lore = im.getLore();
						
						if (lore.size() < z)
						{
							lore.add(str);
						}
						else
						{
							lore.set(z - 1, str);
						}
						
						im.setLore(lore);
						
						is.setItemMeta(im);
						
						msg(s, "Added " + str + ChatColor.RESET + " to the lore!");
						
						return true;
					}
					else
					{
						msg(s, ChatColor.RED + "Invalid usage! Use /itemstackbuilder for help.");
						return true;
					}
				}
				else if (args[0].equalsIgnoreCase("create"))
				{
					int i = 0;
					try
					{
						i = Integer.parseInt(args[1]);
					}
					catch(Exception e){}
					
					if (i <= 0 || Material.getMaterial(i) == null)
					{
						msg(s, ChatColor.RED + args[1] + " is not a valid item id!");
						return true;
					}
					
					int data = 0;
					try
					{
						data = Integer.parseInt(args[2]);
					}
					catch(Exception e){}
					
					// Zero is allowed. The cast to byte below keeps only the low eight bits, so
					// 200 becomes -56.
					if (data < 0)
					{
						msg(s, ChatColor.RED + args[2] + " is not a valid data type!");
						return true;
					}
					
					int amount = 0;
					try
					{
						amount = Integer.parseInt(args[3]);
					}
					catch(Exception e){}
					
					if (amount <= 0)
					{
						msg(s, ChatColor.RED + args[3] + " is not a valid amount!");
						return true;
					}
					
					// Uses the id, amount and data value, in that order, taken from args[1],
					// args[3] and args[2].
					ItemStack is = new ItemStack(Material.getMaterial(i), amount, (byte)data);
					
					p.getInventory().addItem(is);
					
					msg(p, "Created the new item!");
					
					return true;
				}
				else
				{
					msg(s, ChatColor.RED + "Invalid usage! Use /itemstackbuilder for help.");
					return true;
				}
			}
			else
			{
				// Reached for one argument or more than four.
				msg(s, ChatColor.RED + "Invalid usage! Use /itemstackbuilder for help.");
				return true;
			}
		}
		// Returning false for any other command lets Bukkit show that command's usage text.
		return false;
	}
	
}
