// Stand-in for the Bukkit API: the event types and priorities.
package org.bukkit.event;

public class Event {
	public enum Type { PLAYER_JOIN, PLAYER_ITEM_HELD }

	public enum Priority { Normal }
}
