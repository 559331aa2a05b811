// Stand-in for the Bukkit server: loads the plug-in and runs console lines.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Bukkit's Server is an interface with no main. This one reads plugin.yml, enables the
	 * plug-in, runs System.in lines until stop or end of input, then disables the plug-in.
	 */
	public static void main(String[] args) throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> commands = (Map) yml.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		Server server = new Server();
		plugin.initialize(server, new PluginDescriptionFile(String.valueOf(yml.get("version"))), new File("plugins", (String) yml.get("name")));
		plugin.onEnable();
		Map<String, Player> players = new HashMap<>();
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop");) {
			String[] words = line.split(" +");
			Player player = line.startsWith("/") ? null : players.computeIfAbsent(words[0], Player::new);
			int verb = player == null ? 0 : 1;
			if (words[verb].startsWith("/")) {
				CommandSender sender = player == null ? new CommandSender() : player;
				String label = words[verb].substring(1);
				if (!commands.containsKey(label)) {
					sender.sendMessage("Unknown command.");
				} else if (!plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, verb + 1, words.length))) {
					sender.sendMessage(commands.get(label).get("usage").replace("<command>", label));
				}
			} else if (words[1].equals("join")) {
				for (PlayerListener listener : server.pluginManager.listeners.getOrDefault(Event.Type.PLAYER_JOIN, List.of())) {
					listener.onPlayerJoin(new PlayerJoinEvent(player));
				}
			} else if (words[1].equals("perm")) {
				player.permissions.add(words[2]);
			} else if (words[1].equals("give")) {
				player.getInventory().slots[Integer.parseInt(words[2])] = new ItemStack(Material.getMaterial(words[3]));
			} else if (words[1].equals("hold")) {
				PlayerItemHeldEvent event = new PlayerItemHeldEvent(player, player.getInventory().held, Integer.parseInt(words[2]));
				player.getInventory().held = event.getNewSlot();
				for (PlayerListener listener : server.pluginManager.listeners.getOrDefault(Event.Type.PLAYER_ITEM_HELD, List.of())) {
					listener.onItemHeldChange(event);
				}
			}
		}
		plugin.onDisable();
	}
}
