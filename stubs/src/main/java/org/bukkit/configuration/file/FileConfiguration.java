// Stand-in for the Bukkit API: a flat YAML config over defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.DumperOptions.FlowStyle;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.nodes.Tag;

public class FileConfiguration {
	/**
	 * Paths are flat keys here, not split at dots into nested sections as in Bukkit.
	 */
	private final Map<String, Object> defaults = new LinkedHashMap<>(), values = new LinkedHashMap<>();
	private boolean copyDefaults;

	public FileConfiguration(InputStream defaults, File file) {
		try (defaults) {
			this.defaults.putAll(new Yaml().<Map<String, Object>>load(defaults));
			if (file.exists()) values.putAll(Objects.requireNonNullElse(new Yaml().load(Files.readString(file.toPath())), Map.of()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void addDefault(String path, Object value) { defaults.put(path, value); }
	public FileConfiguration options() { return this; }
	/** Whether saving writes the defaults that have no value yet. */
	public void copyDefaults(boolean value) { copyDefaults = value; }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	private Object get(String path) { return values.containsKey(path) ? values.get(path) : defaults.get(path); }

	public void save(File file) {
		if (copyDefaults) defaults.forEach(values::putIfAbsent);
		file.getParentFile().mkdirs();
		try {
			// Write failures throw UncheckedIOException; Bukkit's save declares IOException.
			Files.writeString(file.toPath(), new Yaml().dumpAs(values, Tag.MAP, FlowStyle.BLOCK));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
