// Stand-in host for the Bukkit server: runs each job of the plug-in jar named on the command line.
package example;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

public class Example {
	public static void main(String[] args) throws Exception {
		PluginManager server = Bukkit.getPluginManager();
		server.enablePlugin(server.loadPlugin(new File(args[0])));
		List<Player> players = List.of(new Player("Steve", "flyarmour.make", "flyarmour.use"), new Player("Alex", "flyarmour.make"));
		// Adding players works only because this stub's online list is a plain mutable list;
		// Bukkit's getOnlinePlayers returns a read-only view.
		Bukkit.getOnlinePlayers().addAll(players);
		for (Player p : players) {
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "fa " + p.getName() + " diamond_chestplate");
			ItemStack armour = p.getInventory().items.get(0);
			p.getInventory().setItemInMainHand(armour);
			Bukkit.dispatchCommand(p, "addfly");
			p.getInventory().setArmorContents(new ItemStack[] { null, null, armour, null });
			server.callEvent(new PlayerMoveEvent(p));
			System.out.println(p.getName() + " wears " + armour.getItemMeta().getLore() + ", may fly: " + p.getAllowFlight());
			server.callEvent(new InventoryClickEvent(p, SlotType.ARMOR, armour));
			System.out.println(p.getName() + " clicked it, may fly: " + p.getAllowFlight() + "; got " + p.messages);
		}
	}
}
