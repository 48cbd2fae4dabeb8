package me.zaldeVio.FlyArmour;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class remove implements Listener{
	@EventHandler
	public void onMove(PlayerMoveEvent e){
		Player p = e.getPlayer();
		boolean fly = false;
		// flight is allowed while any worn armour piece carries the fly lore
		for(ItemStack item : p.getInventory().getArmorContents()){
				if(item != null && item.hasItemMeta() && item.getItemMeta().hasLore()){
					// The whole lore list is compared as one lowercased string, so this match
					// ignores case, unlike the exact line match in onLift.
					if(item.getItemMeta().getLore().toString().toLowerCase().contains(main.Lore.toLowerCase())){
						if(Permission.canUse.has(p))fly = true;
				}
			}
		}
	// players with their own fly permission keep their current flight state
	if(fly == false && Permission.essFly.has(e.getPlayer()))fly = e.getPlayer().getAllowFlight();
	// Because this runs on every move, flight is re-checked continuously and is dropped as soon as
	// no worn piece matches.
	p.setAllowFlight(fly);
	}
	@EventHandler
	public void onLift(InventoryClickEvent e){
		Player p = (Player)e.getWhoClicked();
		ItemStack I = e.getCurrentItem();
		// Only clicks on armour slots can affect flight.
		if(!e.getSlotType().equals(InventoryType.SlotType.ARMOR))return;
		if(I != null && I.getType() != Material.AIR){
			if(I.getItemMeta().hasLore()){
				if(I.getItemMeta().getLore().contains(main.Lore)){
					boolean lastMarked = true;
					for(ItemStack item : p.getInventory().getArmorContents()){
						if(item != null && item.getType() != I.getType() && item.getItemMeta().hasLore()){
								if(item.getItemMeta().getLore().contains(main.Lore)){
									if(I != item){
										lastMarked = false;
								}
							}
						}
					}
				// Flight is cut on the click itself unless another worn piece still matches.
				if(lastMarked && !Permission.essFly.has(p))p.setAllowFlight(false);
				}
			}
		}
	}
}
