/*
 * Keeps one static Properties table of messages keyed by material name, backed by
 * messages.properties in the plug-in's data folder, with switch messages under keys prefixed
 * "switch.". The constructor must run first, since it sets the static file that loading and saving
 * use. loadProperties then fills the table from disk. Each set or delete changes the table,
 * rewrites the whole file and reports to the sender.
 */
package me.gerry.itemmessage;

import java.io.*;
import java.util.Properties;

import org.bukkit.command.CommandSender;

/**
 * Keeps the messages in messages.properties, a switch message under "switch." and the material.
 */
public class FileManager {
	private static final Properties messages = new Properties();
	private static File file;

	public FileManager(ItemMessage plugin) {
		file = new File(plugin.getDataFolder(), "messages.properties");
	}

	public void loadProperties() {
		// Cleared first so that a reload drops keys no longer on disk; with no file the table
		// stays empty.
		messages.clear();
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				messages.load(in);
			} catch (IOException ex) {
				throw new UncheckedIOException(ex);
			}
		}
	}

	public static String getMessage(String material) {
		return messages.getProperty(material);
	}

	public static String getswitchMessage(String material) {
		return getMessage("switch." + material);
	}

	public static void setMessage(CommandSender sender, String material, String message) {
		messages.setProperty(material, message);
		save();
		sender.sendMessage("[ItemMessage] " + material + " is set.");
	}

	public static void setswitchMessage(CommandSender sender, String material, String message) {
		setMessage(sender, "switch." + material, message);
	}

	public static void deleteMessage(CommandSender sender, String material) {
		messages.remove(material);
		save();
		sender.sendMessage("[ItemMessage] " + material + " is deleted.");
	}

	public static void deleteswitchMessage(CommandSender sender, String material) {
		deleteMessage(sender, "switch." + material);
	}

	private static void save() {
		try (OutputStream out = new FileOutputStream(file)) {
			messages.store(out, null);
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}
}
