// Stand-in for the Bukkit API: the plug-in base class.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	private Map<String, Object> description;
	private File configFile;
	private FileConfiguration config;

	/** The plug-in manager calls this once it has created the plug-in. */
	public final void init(File dataFolder, Map<String, Object> description) {
		this.description = description;
		configFile = new File(dataFolder, "config.yml");
	}

	public Map<String, Object> getDescription() { return description; }
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

	/** The data folder's config.yml over the defaults of the plug-in's own, read once. */
	public FileConfiguration getConfig() {
		if (config == null) config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"), configFile);
		return config;
	}

	public void saveConfig() { getConfig().save(configFile); }
}
