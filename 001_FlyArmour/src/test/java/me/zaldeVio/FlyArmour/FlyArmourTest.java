package me.zaldeVio.FlyArmour;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Both modules run this against their own classes, loaded as the server loads them; 002 adds EssentialsFlySafe.
class FlyArmourTest {
	/**
	 * Path.endsWith compares whole name elements, so this is true only when the working
	 * directory's last element is 002_FlyArmour.
	 */
	static final boolean later = Path.of("").toAbsolutePath().endsWith("002_FlyArmour");
	static final Path CONFIG = Path.of("target/FlyArmour/config.yml");
	/**
	 * Steve holds the make and use nodes; Alex holds none.
	 */
	Player steve = new Player("Steve", "flyarmour.make", "flyarmour.use"), alex = new Player("Alex");
	List<String> said = new ArrayList<>();
	/**
	 * Each reply to the console lands in said, so tests read replies by index.
	 */
	CommandSender console = said::add;

	/**
	 * Clearing first drops the previous load's listeners, so each event reaches one plug-in; the
	 * config is written before the load so the enabled plug-in reads it.
	 */
	void enable(String config) throws Exception {
		Bukkit.getPluginManager().clearPlugins();
		Files.createDirectories(CONFIG.getParent());
		Files.writeString(CONFIG, config);
		Bukkit.getPluginManager().enablePlugin(Bukkit.getPluginManager().loadPlugin(new File("target/classes")));
	}

	@BeforeEach
	void start() throws Exception {
		Bukkit.getOnlinePlayers().clear();
		Bukkit.getOnlinePlayers().addAll(List.of(steve, alex));
		// An empty file parses to no values, so every setting comes from the bundled defaults.
		enable("");
	}

	// The example shares the data folder: leave it no test's config.
	@AfterAll
	static void clean() throws Exception {
		Files.delete(CONFIG);
	}

	ItemStack give(Player p) {
		Bukkit.dispatchCommand(console, "fa " + p.getName() + " diamond_chestplate");
		// Reads index 0, so a second give to the same player would return the first item again.
		return p.getInventory().items.get(0);
	}

	ItemStack wear(Player p) {
		ItemStack armour = give(p);
		p.getInventory().setArmorContents(new ItemStack[] { null, null, armour, null });
		// Flight is set by hand so the next event shows whether the plug-in keeps or clears it.
		p.setAllowFlight(true);
		return armour;
	}

	boolean move(Player p) throws Exception {
		Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(p));
		return p.getAllowFlight();
	}

	boolean click(Player p, SlotType slot, ItemStack item) throws Exception {
		Bukkit.getPluginManager().callEvent(new InventoryClickEvent(p, slot, item));
		return p.getAllowFlight();
	}

	@Test
	void enableSavesDefaultsAndTranslatesLore() throws Exception {
		String defaults = "Lore: '&bFly Armour'\nAddFlyMessage: '&aFly added.'\n" + (later ? "EssentialsFlySafe: true\n" : "");
		assertEquals(defaults, Files.readString(CONFIG));
		enable("Lore: '&cWings'\n");
		assertEquals("\u00a7cWings", main.Lore);
		assertTrue(Files.readString(CONFIG).contains("AddFlyMessage"));
	}

	@Test
	void addflyAppendsLoreToHeldItem() {
		ItemStack hand = give(steve);
		steve.getInventory().setItemInMainHand(hand);
		Bukkit.dispatchCommand(steve, "addfly");
		// Two lines, because fa already added one and addfly appends another.
		assertEquals(List.of("\u00a7bFly Armour", "\u00a7bFly Armour"), hand.getItemMeta().getLore());
		steve.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
		Bukkit.dispatchCommand(steve, "addfly");
		assertEquals(List.of("\u00a7aFly added.", "/addfly"), steve.messages);
		Bukkit.dispatchCommand(console, "addfly");
		Bukkit.dispatchCommand(alex, "addfly");
		// Index 1, because said.get(0) holds the console's reply to the fa inside give.
		assertEquals("Must be preformed by player.", said.get(1));
		assertEquals("Must be preformed by player.", alex.messages.get(0));
	}

	@Test
	void faGivesMarkedItemToFirstMatchingPlayer() {
		// ST finds Steve although it is only part of his name and differs in case.
		Bukkit.dispatchCommand(console, "fa ST diamond_helmet");
		ItemStack given = steve.getInventory().items.get(0);
		assertEquals(Material.DIAMOND_HELMET, given.getType());
		assertEquals(List.of(main.Lore), given.getItemMeta().getLore());
		assertEquals(List.of(ChatColor.BLUE + "Steve has been given a fly diamond_helmet"), said);
	}

	@Test
	void faFallsBackAndRefuses() {
		alex.setDisplayName("Wing");
		// wi matches Alex through his display name Wing, and the unknown item foo yields glass.
		Bukkit.dispatchCommand(console, "fa wi foo");
		assertEquals(Material.GLASS, alex.getInventory().items.get(0).getType());
		Bukkit.dispatchCommand(console, "fa nobody glass");
		Bukkit.dispatchCommand(console, "fa steve");
		Bukkit.dispatchCommand(alex, "fa steve glass");
		// Index 0 is the reply to the first fa; the one-argument fa produces the last two lines.
		assertEquals(List.of(ChatColor.RED + "Player not found!", ChatColor.RED + "Usage /fa <playername> <item>", "/fa <playername> <item>"), said.subList(1, 4));
		assertEquals(List.of(ChatColor.RED + "Not enough permissions"), alex.messages);
		assertTrue(steve.getInventory().items.isEmpty());
	}

	@Test
	void moveAllowsFlightOnlyWithMarkedArmourAndUse() throws Exception {
		wear(steve);
		wear(alex);
		assertTrue(move(steve));
		// Alex wears the same marked armour but lacks flyarmour.use, so his flight is cleared.
		assertFalse(move(alex));
		steve.getInventory().setArmorContents(new ItemStack[4]);
		assertFalse(move(steve));
	}

	@Test
	void essFlyKeepsFlightWhileEssentialsFlySafe() throws Exception {
		Player ess = new Player("Ess", "essentials.fly");
		Bukkit.getOnlinePlayers().add(ess);
		assertTrue(click(ess, SlotType.ARMOR, wear(ess)));
		ess.getInventory().setArmorContents(new ItemStack[4]);
		assertTrue(move(ess));
		enable("EssentialsFlySafe: false\n");
		// The 001 module keeps flight whatever the setting; 002 clears it once EssentialsFlySafe
		// is false.
		assertEquals(!later, move(ess));
	}

	@Test
	void clickOnMarkedArmourSlotClearsFlight() throws Exception {
		ItemStack armour = wear(steve);
		// A container click leaves flight on; an armour-slot click on the marked piece clears it.
		assertTrue(click(steve, SlotType.CONTAINER, armour));
		assertFalse(click(steve, SlotType.ARMOR, armour));
		Bukkit.dispatchCommand(console, "fa st diamond_helmet");
		steve.getInventory().setArmorContents(new ItemStack[] { steve.getInventory().items.get(1), null, armour, null });
		// With a second marked piece worn, the armour click no longer clears flight.
		assertTrue(move(steve) && click(steve, SlotType.ARMOR, armour));
	}
}
