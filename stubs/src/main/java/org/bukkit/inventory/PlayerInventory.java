// Stand-in for the Bukkit API: the nine hotbar slots and the held one.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	public final ItemStack[] slots = new ItemStack[9];
	public int held;

	public ItemStack getItem(int slot) {
		return slots[slot] == null ? new ItemStack(Material.AIR) : slots[slot];
	}

	public ItemStack getItemInHand() {
		return getItem(held);
	}
}
