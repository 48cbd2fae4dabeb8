/*
 * Adds a configured lore line that marks items as fly armour, and hands out marked items. On
 * enable it writes the default config, reads the EssentialsFlySafe flag and the colour-translated
 * marker into static fields, and registers the remove listener, which reads those fields. That is
 * why onEnable must run before any events arrive. The addfly command appends the marker to the
 * item in the player's main hand. The FA command builds a new item of the named material with only
 * the marker as lore and gives it to the first matching online player.
 */
package me.zaldeVio.FlyArmour;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	/**
	 * Colour-translated marker line that identifies fly items; set once in onEnable and read by
	 * the listener.
	 */
	public static String Lore;
	/**
	 * When true, flight from other sources is kept for players who pass the essFly check and wear
	 * no marked armour.
	 */
	public static boolean ess;
	@Override
	public void onEnable() {
		getConfig().addDefault("EssentialsFlySafe", true);
		getConfig().options().copyDefaults(true);
		this.saveConfig();
		ess = getConfig().getBoolean("EssentialsFlySafe");
		// '&' codes are turned into colour codes so the stored marker matches the text as it shows
		// in lore.
		Lore = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Lore"));
		Bukkit.getPluginManager().registerEvents(new remove(), this);
	}

	@Override
	public void onDisable() {

	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("addfly") || cmd.getName().equalsIgnoreCase("addfly hand")) {
			if (sender instanceof Player) {
				if (Permission.canMake.has((Player) sender)) {
					Player p = ((Player) sender);
					// An empty hand has no meta to mark, so the usage is shown.
					if (p.getInventory().getItemInMainHand().getItemMeta() == null) {
						return false;
					}
					// The meta is fetched again below because lore changes only apply once the
					// meta is written back with setItemMeta.
					List<String> Lore = p.getInventory().getItemInMainHand().getItemMeta().getLore();
					// Items without lore return null
					if (Lore == null) {
						Lore = new ArrayList<String>();
					}
					// Appending keeps the item's existing lore; running the command twice adds the
					// marker twice.
					Lore.add(main.Lore);
					ItemMeta IM = p.getInventory().getItemInMainHand().getItemMeta();
					IM.setLore(Lore);
					p.getInventory().getItemInMainHand().setItemMeta(IM);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("AddFlyMessage")));
					return true;
				}
			}
			sender.sendMessage("Must be preformed by player.");
		}
		if (cmd.getName().equalsIgnoreCase("FA")) {
			if (sender instanceof Player) {
				// Console senders skip the permission check and may give items.
				if (!Permission.canMake.has((Player) sender)) {
					sender.sendMessage(ChatColor.RED + "Not enough permissions");
					return true;
				}
			}
			if (args.length == 2) {
				String PlayerName = args[0].toLowerCase();
				String Item = args[1];
				Material material = Material.GLASS;
				// Lookup is by the upper-cased enum name, so "diamond_helmet" gives
				// DIAMOND_HELMET; an unknown name leaves GLASS.
				if (Material.getMaterial(Item.toUpperCase())!=null) {
					material = Material.getMaterial(Item.toUpperCase());
				}
				ItemStack I = new ItemStack(material);
				// A fixed single-element list, so given items carry only the marker line.
				List<String> Lore = Arrays.asList(main.Lore);
				ItemMeta IM = I.getItemMeta();
				IM.setLore(Lore);
				I.setItemMeta(IM);
				boolean found = false;
				// The first online player whose name or display name equals or starts with the
				// argument gets the item, so a short prefix such as "st" picks whichever match
				// comes first.
				for (Player p : Bukkit.getOnlinePlayers()) {
					if (p.getDisplayName().toLowerCase().equalsIgnoreCase(PlayerName) || (p.getDisplayName().toLowerCase().startsWith(PlayerName) || (p.getName().toLowerCase().equalsIgnoreCase(PlayerName) || p.getName().toLowerCase().startsWith(PlayerName)))) {
						found = true;
						sender.sendMessage(ChatColor.BLUE + p.getDisplayName() + " has been given a fly " + material.toString().toLowerCase() );
						p.getInventory().addItem(I);
						return true;
					}
					
				}
				if (!found) {
					sender.sendMessage(ChatColor.RED + "Player not found!");
					return true;
				}
				return false;
			}
			sender.sendMessage(ChatColor.RED + "Usage /fa <playername> <item>");
		}
		return false;
	}

}
