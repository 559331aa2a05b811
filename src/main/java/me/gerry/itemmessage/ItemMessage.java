/*
 * Bukkit plugin entry point that wires the player listener to join and held-item events and loads
 * five settings from the plugin configuration into public fields. On enable, each setting is read
 * with a default, the configuration is saved, and the file manager then loads its properties. The
 * listener reads and changes those public fields directly, and commands are passed on to it. On
 * disable the configuration is saved again.
 */
package me.gerry.itemmessage;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.config.Configuration;

public class ItemMessage extends JavaPlugin {	
	    /**
	     * Built during field initialisation with this instance; its constructor stores the plugin
	     * in a static field that the listener's handlers read.
	     */
	    private final ItemMessagePlayerListener playerListener = new ItemMessagePlayerListener(this);
	    private FileManager fileManager;
	    public Configuration config;
	    public Boolean Active;
	    public Boolean ActiveOnJoin;
	    public Boolean Welcome;
	    public String WelcomeMsg;
	    public Boolean Permissions;

	    public void onDisable() {
	    	// Depends on onEnable having assigned config first.
	    	config.save();
	        System.out.println("[ItemMessage] is disabled.");
	    }

	    public void onEnable() {
	    		fileManager = new FileManager(this);
	    		PluginManager pm = getServer().getPluginManager();
	    		// Events registrieren.
	    		pm.registerEvent(Event.Type.PLAYER_JOIN, playerListener, Event.Priority.Normal, this);
	    		pm.registerEvent(Event.Type.PLAYER_ITEM_HELD, playerListener, Event.Priority.Normal, this);
	    		PluginDescriptionFile pdfFile = this.getDescription();
	    		config = this.getConfiguration();
	    		// Defaults setzen.
	    		Active = config.getBoolean("active", true);
	    		ActiveOnJoin = config.getBoolean("activate-on-join", false);
	    		Welcome = config.getBoolean("activate-welcome-message", true);
	    		WelcomeMsg = config.getString("welcome-message", "Welcome to the server!");
	    		Permissions = config.getBoolean("use-permissions", true);
	    		// Saved here so the file on disk matches the values just read, including any
	    		// defaults.
	    		config.save();
	    		fileManager.loadProperties();
	        System.out.println("[ItemMessage] version " + pdfFile.getVersion() + " by Jane Doe is enabled.");
	    }
	    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	         // A false result lets the server show the command's usage text.
	         return playerListener.onCommand(sender, command, label, args);
	    }
	    

}
