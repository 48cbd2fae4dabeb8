// Stand-in for the Bukkit API: slot types only.
package org.bukkit.event.inventory;

public class InventoryType {
	public enum SlotType { ARMOR, CONTAINER }
}
