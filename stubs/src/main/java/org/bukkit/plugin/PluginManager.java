// Stand-in for the Bukkit API: loads and enables plug-ins, calls their listeners.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();

	/** Creates the main class that plugin.yml in a jar or class folder names; its data folder lies beside that file. */
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.init(new File(file.getAbsoluteFile().getParentFile(), (String) description.get("name")), description);
		plugins.add(plugin);
		return plugin;
	}

	public void enablePlugin(JavaPlugin plugin) { plugin.onEnable(); }
	public List<JavaPlugin> getPlugins() { return plugins; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public void clearPlugins() {
		plugins.clear();
		listeners.clear();
	}

	/** Invokes each @EventHandler method whose parameter takes the event. */
	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
			}
		}
	}
}
