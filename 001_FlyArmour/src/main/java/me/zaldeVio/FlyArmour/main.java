/*
 * The plugin marks items with a configured lore line so that wearing them grants flight. On enable
 * it loads that line from the config into a shared static field, which the registered listener
 * later reads. The /addfly command appends the line to the lore of the item in the sender's main
 * hand. The /FA command gives a new item carrying only that line to the first online player whose
 * name matches.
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

public class main extends JavaPlugin{
	/**
	 * Set in onEnable with & colour codes translated; the listener compares worn armour lore
	 * against this same text.
	 */
	public static String Lore;
	@Override
	public void onEnable() {
		// Fills keys missing from the saved config with the plugin's defaults before the Lore and
		// message keys are read.
		getConfig().options().copyDefaults(true);
		saveConfig();
		Lore = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Lore"));
		Bukkit.getPluginManager().registerEvents(new remove(), this);
		}
	@Override
	public void onDisable() {}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){	
		if(cmd.getName().equalsIgnoreCase("addfly") || cmd.getName().equalsIgnoreCase("addfly hand")){
		if(sender instanceof Player && Permission.canMake.has((Player) sender)){
		Player p = (Player) sender;
		// an empty hand has no meta to mark, so the usage is shown
		if(p.getInventory().getItemInMainHand().getItemMeta() == null) return false;
		List<String> Lore= p.getInventory().getItemInMainHand().getItemMeta().getLore();
		// items without lore return null
		if(Lore == null) Lore = new ArrayList<>();
		Lore.add(main.Lore);
		ItemMeta IM = p.getInventory().getItemInMainHand().getItemMeta();
		IM.setLore(Lore);
		// The edited meta has to be written back with setItemMeta, or the held stack keeps its old
		// lore.
		p.getInventory().getItemInMainHand().setItemMeta(IM);
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("AddFlyMessage")));
		return true;
	}
		else{
			// Console senders and players lacking the permission both land here, then fall through
			// to the final return false.
			sender.sendMessage("Must be preformed by player.");
			}
		}
		if(cmd.getName().equalsIgnoreCase("FA")){
			if(sender instanceof Player && !Permission.canMake.has((Player) sender)){
				sender.sendMessage(ChatColor.RED + "Not enough permissions");
				return true;
			}
			if(args.length == 2){
				String PlayerName = args[0].toLowerCase();
				String Item = args[1];
				Material material = Material.GLASS;
				// Unknown names fall back to glass; for example "diamond_helmet" is upper-cased to
				// DIAMOND_HELMET and used.
				if(Material.getMaterial(Item.toUpperCase())!= null)material = Material.getMaterial((Item.toUpperCase()));
				ItemStack I = new ItemStack(material);
				List<String>Lore = Arrays.asList(main.Lore);
				ItemMeta IM = I.getItemMeta();
				IM.setLore(Lore);
				I.setItemMeta(IM);
				boolean found = false;
				// first online player whose display name or name matches or starts with the given name
				for(Player p : Bukkit.getOnlinePlayers()){					
					// A prefix is enough, so "st" matches "Steve", and the loop returns right
					// after giving the item to the first match.
					if(p.getDisplayName().toLowerCase().equalsIgnoreCase(PlayerName) 
							|| p.getDisplayName().toLowerCase().startsWith(PlayerName)
							|| p.getName().toLowerCase().equalsIgnoreCase(PlayerName)
							|| p.getName().toLowerCase().startsWith(PlayerName)){

						found = true;
						sender.sendMessage(ChatColor.BLUE + p.getDisplayName() + " has been given a fly " + material.toString().toLowerCase());
						p.getInventory().addItem(I);
						return true;
					}
				}
				if(!found){
					sender.sendMessage(ChatColor.RED + "Player not found!");
					return true;
				}
			}
			else{
				sender.sendMessage(ChatColor.RED + "Usage /fa <playername> <item>");
			}
		}
		// Returning false makes Bukkit show the command's usage text.
		return false;
	}
}
