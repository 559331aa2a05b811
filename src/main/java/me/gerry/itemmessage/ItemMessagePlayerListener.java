/*
 * Handles player joins, held-item changes and the itemmsg command, all working on the plugin's
 * public fields and on FileManager lookups keyed by material enum names. On join, the plugin can
 * be forced active and a welcome text sent. On a held-slot change, the player gets the message for
 * the newly held item and then the switch message for the item just left. The command toggles the
 * plugin with itemmsg.power and saves the change. With itemmsg.admin it sets, reads or deletes
 * per-material messages.
 */
package me.gerry.itemmessage;

import java.util.Locale;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.inventory.ItemStack;

public class ItemMessagePlayerListener extends PlayerListener {
	/**
	 * Static, so every listener shares the plugin passed to the most recent constructor.
	 */
	public static ItemMessage plugin;

	public ItemMessagePlayerListener(ItemMessage instance) {
		plugin = instance;
	}

	public void onPlayerJoin(PlayerJoinEvent event) {
		// Re-activates on every join even after an off command, and this is not saved to the
		// config.
		if (plugin.ActiveOnJoin) {
			plugin.Active = true;
		}
		if (plugin.Active && plugin.Welcome) {
			event.getPlayer().sendMessage(plugin.WelcomeMsg);
		}
	}

	public void onItemHeldChange(PlayerItemHeldEvent event) {
		Player player = event.getPlayer();
		// Requires both the active flag and the itemmsg.use permission.
		if (plugin.Active == true && player.hasPermission("itemmsg.use")) {
			ItemStack stack = player.getInventory().getItem(event.getNewSlot());// Item bekommen
			ItemStack laststack = player.getInventory().getItem(event.getPreviousSlot());
			// Keys are enum constant names, for example DIAMOND_SWORD.
			if (FileManager.getMessage(stack.getType().toString()) != null){
				player.sendMessage(FileManager.getMessage(stack.getType().toString())); // Item Text senden
			}
			if (FileManager.getswitchMessage(laststack.getType().toString()) != null) {
				player.sendMessage(FileManager.getswitchMessage(laststack.getType().toString()));
			}
		}
	}
	// Commands verarbeiten.
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Any other label, or no arguments, falls through to the final false.
		if (label.equalsIgnoreCase("itemmsg") && args.length >= 1) {
			if (args[0].equalsIgnoreCase("on")) {
				if (sender.hasPermission("itemmsg.power")) {
					plugin.Active = true;
					// Persisted so onEnable reads the same state back after a restart.
					plugin.config.setProperty("active", true);
					plugin.config.save();
					sender.sendMessage("ItemMessage is on.");
					System.out.println("[ItemMessage] is on.");
				} else {
					sender.sendMessage("[ItemMessage] You do not have the permission to do this!");
				}
				return true;
			} else if (args[0].equalsIgnoreCase("off")) {
				if (sender.hasPermission("itemmsg.power")) {
					plugin.Active = false;
					plugin.config.setProperty("active", false);
					plugin.config.save();
					sender.sendMessage("[ItemMessage] is off.");
					System.out.println("[ItemMessage] is off.");
				} else {
					sender.sendMessage("[ItemMessage] You do not have the permission to do this!");
				}
				return true;
			}
				else if (sender.hasPermission("itemmsg.admin")) {
				// Admin-Befehle brauchen ein Material.
				if (args.length < 2) {
					// A false result makes the server show usage.
					return false;
				}
				// Uppercased with the English locale so "stone" becomes "STONE" whatever the
				// server's default locale.
				Material material = Material.getMaterial(args[1].toUpperCase(Locale.ENGLISH));
				if(material == null){
					sender.sendMessage("This is not a material.");
					return true;
				}
				String materialName = material.toString();
				if (args[0].equalsIgnoreCase("set") || args[0].equalsIgnoreCase("setswitch")) {
					try {
						// With no message word this throws an index error, caught below to print
						// usage; "/itemmsg set stone Hello there" joins args from index 2 into
						// "Hello there".
						String message = args[2];
						for (int x = 3; x < args.length; x++) {
							message = message + " " + args[x];
						}
						if (args[0].equalsIgnoreCase("set")) {
							FileManager.setMessage(sender, materialName, message);
						} else {
							FileManager.setswitchMessage(sender, materialName, message);
						}
					} catch (Exception ex) {
						sender.sendMessage("Error: use /itemmsg " + args[0].toLowerCase(Locale.ENGLISH) + " (material) (message)");
					}
					return true;
				} else if (args[0].equalsIgnoreCase("get")) {
					if (FileManager.getMessage(materialName) != null) {
						sender.sendMessage("Message for " + args[1].toUpperCase(Locale.ENGLISH) + ": " + FileManager.getMessage(args[1].toUpperCase(Locale.ENGLISH)));
					} else {
						sender.sendMessage("No message is defined for " + args[1].toUpperCase(Locale.ENGLISH));
					}
					return true;
				} else if (args[0].equalsIgnoreCase("del")) {
					FileManager.deleteMessage(sender, materialName);
					return true;
				} else if (args[0].equalsIgnoreCase("getswitch")) {
					if (FileManager.getswitchMessage(args[1].toUpperCase(Locale.ENGLISH)) != null) {
						sender.sendMessage("SwitchMessage for " + materialName + ": " + FileManager.getswitchMessage(args[1].toUpperCase(Locale.ENGLISH)));
					} else {
						sender.sendMessage("No switchmessage is defined for " + args[1].toUpperCase(Locale.ENGLISH));
					}
					return true;
				} else if (args[0].equalsIgnoreCase("delswitch")) {
					FileManager.deleteswitchMessage(sender, materialName);
					// An unknown admin subcommand skips every branch and returns false at the end.
					return true;
				}
			} else {
				sender.sendMessage("[ItemMessage] You do not have the permission to use admin commands!");
				return true;
			}
		}
		return false;
	}
	/**
	 * Sends the in-hand item's message prefixed with "actualItem ", and nothing if none is
	 * defined.
	 */
	public void actualItem(Player player){
		ItemStack stack = player.getInventory().getItemInHand();
		if(FileManager.getMessage(stack.getType().toString()) != null){
			player.sendMessage("actualItem " + FileManager.getMessage(stack.getType().toString()));
		}
	}
}
