// Stand-in for the Bukkit API: a player, with the nodes the host grants and the messages it got.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	public final List<String> messages = new ArrayList<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private final String name;
	private final Set<String> permissions;
	private String displayName;
	private boolean allowFlight;

	public Player(String name, String... permissions) {
		this.name = displayName = name;
		this.permissions = Set.of(permissions);
	}

	public String getName() { return name; }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String displayName) { this.displayName = displayName; }
	public PlayerInventory getInventory() { return inventory; }
	public boolean getAllowFlight() { return allowFlight; }
	public void setAllowFlight(boolean flight) { allowFlight = flight; }
	/**
	 * Only nodes given to the constructor count here; Bukkit also honours op status and permission
	 * defaults.
	 */
	public boolean hasPermission(String name) { return permissions.contains(name); }
	public void sendMessage(String message) { messages.add(message); }
}
