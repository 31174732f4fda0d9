// Stands in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin
{
	private PluginDescriptionFile description;
	private File configFile;
	private Logger logger;
	private Map<String, PluginCommand> commands;
	private FileConfiguration config;

	/** Called by the server once it has created the plug-in, before onEnable. */
	public void init(PluginDescriptionFile description, File dataFolder, Logger logger, Map<String, PluginCommand> commands)
	{
		this.description = description;
		this.configFile = new File(dataFolder, "config.yml");
		this.logger = logger;
		this.commands = commands;
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		return false;
	}

	/**
	 * Bukkit lowercases the name and tries a plug-in-prefixed form too, whereas this is an exact
	 * lookup.
	 */
	public PluginCommand getCommand(String name)
	{
		return commands.get(name);
	}

	public Logger getLogger()
	{
		return logger;
	}

	public PluginDescriptionFile getDescription()
	{
		return description;
	}

	/**
	 * Unlike Bukkit, no defaults are read from the jar's config.yml.
	 */
	public FileConfiguration getConfig()
	{
		if (config == null)
		{
			config = new FileConfiguration();
			try
			{
				if (configFile.exists())
					config.load(configFile);
			}
			catch (IOException e)
			{
				logger.log(Level.SEVERE, "Could not load " + configFile, e);
			}
		}
		return config;
	}

	public void saveConfig()
	{
		try
		{
			getConfig().save(configFile);
		}
		catch (IOException e)
		{
			logger.log(Level.SEVERE, "Could not save " + configFile, e);
		}
	}
}
