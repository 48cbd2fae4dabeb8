// Stand-in for the Bukkit API: materials.
package org.bukkit;

public enum Material {
	AIR, GLASS, DIAMOND_HELMET, DIAMOND_CHESTPLATE;

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) return material;
		}
		return null;
	}
}
