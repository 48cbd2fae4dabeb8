// Stand-in for the Bukkit API: main hand, armour slots (null when empty), stored items.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class PlayerInventory {
	public final List<ItemStack> items = new ArrayList<>();
	private ItemStack itemInMainHand = new ItemStack(Material.AIR);
	private ItemStack[] armorContents = new ItemStack[4];

	public ItemStack getItemInMainHand() { return itemInMainHand; }
	public void setItemInMainHand(ItemStack item) { itemInMainHand = item; }
	public ItemStack[] getArmorContents() { return armorContents.clone(); }
	public void setArmorContents(ItemStack[] items) { armorContents = items.clone(); }
	public void addItem(ItemStack item) { items.add(item); }
}
