/*
 * Keeps each player's allowFlight in step with marked armour. On every move it scans the armour
 * slots for the marker as a case-insensitive substring of the lore text, and grants flight only if
 * the player passes canUse. Otherwise, when ess is on and essFly passes, it keeps the current
 * flight state. Clicking a marked item in an armour slot turns flight off when no other marked
 * armour of a different material is worn.
 */
package me.zaldeVio.FlyArmour;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class remove implements Listener {
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		boolean fly = false;
		// One marked piece is enough; empty slots come back null and are skipped.
		for (ItemStack item : p.getInventory().getArmorContents()) {
			if (item != null && item.hasItemMeta() && item.getItemMeta().hasLore()
					&& item.getItemMeta().getLore().toString().toLowerCase().contains((main.Lore.toLowerCase()))) {
				if (Permission.canUse.has(p)) {
					fly = true;
				}
			}
		}
		// Without this, flight granted by another source would be cleared on every move.
		if (!fly&&Permission.essFly.has(e.getPlayer())&&main.ess) {
			fly = e.getPlayer().getAllowFlight();
		}
		// This runs on every move, so taking off marked armour revokes flight by the next
		// movement.
		p.setAllowFlight(fly);
	}

	@EventHandler
	public void onLift(InventoryClickEvent e) {
		
		Player p = (Player) e.getWhoClicked();
		ItemStack I = e.getCurrentItem();
		if (!e.getSlotType().equals(InventoryType.SlotType.ARMOR)) {
			return;
		}
		if (I != null&&I.getType()!=Material.AIR&&I.getItemMeta().hasLore() && I.getItemMeta().getLore().contains(main.Lore)) {
			boolean lastMarked = true;
			for (ItemStack item : p.getInventory().getArmorContents()) {
				// Worn pieces of the same material as the clicked item are not counted.
				if (item != null && item.getType()!=I.getType() && item.getItemMeta().hasLore() && item.getItemMeta().getLore().contains(main.Lore))  {
					if (I != item) {
						lastMarked = false;
					}
				}
			}
			if (lastMarked) {
				if (!Permission.essFly.has(p)) {
					if (Permission.essFly.has(p)&&main.ess) {
						return;
					}
					// Flight is cleared at click time rather than waiting for the next move event.
					p.setAllowFlight(false);
				}
			}
		}
	}
	

}
