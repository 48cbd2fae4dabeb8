// Stand-in for the Bukkit API: an item; its meta goes in and out as copies.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private ItemMeta meta;

	public ItemStack(Material type) { this.type = type; }

	public Material getType() { return type; }
	public boolean hasItemMeta() { return meta != null; }
	public void setItemMeta(ItemMeta meta) { this.meta = meta.clone(); }

	/** Air has no meta. */
	public ItemMeta getItemMeta() {
		if (type == Material.AIR) return null;
		return meta == null ? new ItemMeta() : meta.clone();
	}
}
