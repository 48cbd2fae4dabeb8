// Stand-in for the Bukkit API: the server's static side.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {
	private static final PluginManager pluginManager = new PluginManager();
	private static final List<Player> onlinePlayers = new ArrayList<>();

	public static PluginManager getPluginManager() { return pluginManager; }
	public static List<Player> getOnlinePlayers() { return onlinePlayers; }
	public static CommandSender getConsoleSender() { return System.out::println; }

	/** Runs the line by the plug-in whose plugin.yml has the command, and sends its usage when that returns false. */
	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		String name = words[0].toLowerCase();
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			Map<?, ?> command = (Map<?, ?>) ((Map<?, ?>) plugin.getDescription().get("commands")).get(name);
			if (command == null) continue;
			if (!plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length))) sender.sendMessage((String) command.get("usage"));
			return true;
		}
		return false;
	}
}
