// Stand-in for the Bukkit API: the base of a plug-in.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.util.config.Configuration;

/**
 * Stores what initialize is given, plus a configuration for config.yml in the data folder; every
 * getter returns null until initialize runs.
 */
public abstract class JavaPlugin {
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private Configuration configuration;

	public void initialize(Server server, PluginDescriptionFile description, File dataFolder) throws IOException {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		configuration = new Configuration(new File(dataFolder, "config.yml"));
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
