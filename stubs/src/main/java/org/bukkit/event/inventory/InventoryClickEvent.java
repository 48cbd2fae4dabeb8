// Stand-in for the Bukkit API: a click on an item in a slot.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public record InventoryClickEvent(Player getWhoClicked, InventoryType.SlotType getSlotType, ItemStack getCurrentItem) {
}
