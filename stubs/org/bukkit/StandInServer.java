// Stands in for a Bukkit server: loads the plug-in that plugin.yml names, enables it and runs typed commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer
{
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private final JavaPlugin plugin;

	/** Loads and enables the plug-in, with the server's folder at the given one. */
	public StandInServer(File folder) throws Exception
	{
		Map<String, Object> yml = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		String name = (String) yml.get("name");
		for (Object command : ((Map<?, ?>) yml.get("commands")).keySet())
			commands.put((String) command, new PluginCommand((String) command));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new PluginDescriptionFile(String.valueOf(yml.get("version"))), new File(folder, "plugins/" + name), Logger.getLogger(name), commands);
		plugin.onEnable();
	}

	/** Runs a command line without its slash: the label, then the args. */
	public void run(CommandSender sender, String line)
	{
		String[] words = line.split(" ");
		for (PluginCommand command : commands.values())
		{
			if (command.getName().equalsIgnoreCase(words[0]) || command.getAliases().contains(words[0].toLowerCase()))
			{
				try
				{
					plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
				}
				catch (Exception e)
				{
					Logger.getLogger("Server").log(Level.SEVERE, "Unhandled exception executing " + line, e);
					sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
				}
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	public void stop()
	{
		plugin.onDisable();
	}

	/** Lines that start with "/" are typed by Player, holding the permissions given as args; others by the console. */
	public static void main(String[] args) throws Exception
	{
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%6$s%n");
		StandInServer server = new StandInServer(new File("."));
		CommandSender console = new CommandSender("CONSOLE", null);
		Player player = new Player("Player", Arrays.asList(args));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
		{
			if (!line.startsWith("/"))
			{
				server.run(console, line);
				continue;
			}
			server.run(player, line.substring(1));
			for (ItemStack item : player.getInventory().getContents())
			{
				if (item != null)
					System.out.println("  " + item);
			}
		}
		server.stop();
	}
}
