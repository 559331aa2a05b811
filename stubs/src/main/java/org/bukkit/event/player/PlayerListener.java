// Stand-in for the Bukkit API: player events, for the plug-in to override.
package org.bukkit.event.player;

public class PlayerListener {
	public void onPlayerJoin(PlayerJoinEvent event) {
	}

	public void onItemHeldChange(PlayerItemHeldEvent event) {
	}
}
