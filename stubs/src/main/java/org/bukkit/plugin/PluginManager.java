// Stand-in for the Bukkit API: the listeners of each event type.
package org.bukkit.plugin;

import java.util.*;

import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	public final Map<Event.Type, List<PlayerListener>> listeners = new HashMap<>();

	public void registerEvent(Event.Type type, PlayerListener listener, Event.Priority priority, JavaPlugin plugin) {
		listeners.computeIfAbsent(type, key -> new ArrayList<>()).add(listener);
	}
}
