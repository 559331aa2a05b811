// Stand-in for the Bukkit API: a few materials.
package org.bukkit;

public enum Material {
	AIR, STONE, DIRT, IRON_INGOT, TORCH, DIAMOND_SWORD;

	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException ex) {
			return null;
		}
	}
}
