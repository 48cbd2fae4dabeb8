/*
 * Names the permission nodes the plug-in checks and tests whether a player holds one.
 */
package me.zaldeVio.FlyArmour;

import org.bukkit.entity.Player;

public enum Permission {
	canMake("flyarmour.make"),
	canUse("flyarmour.use"),
	essFly("essentials.fly");
	private final String node;
	Permission(String node){
		this.node = node;
	}
	public boolean has(Player p){
		return p.hasPermission(node);
	}
}
