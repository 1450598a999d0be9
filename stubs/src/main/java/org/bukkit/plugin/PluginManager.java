package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// Stand-in for the server's plug-in manager: loads a plugin.yml from the class path, enables it, calls event handlers.
public class PluginManager {
	public final Map<String, Plugin> commands = new HashMap<>();
	final Map<Plugin, Set<?>> declared = new HashMap<>();
	final Map<Class<?>, List<Object[]>> handlers = new HashMap<>();

	public Plugin loadPlugin(File pluginsFolder) throws ReflectiveOperationException {
		Map<String, Object> yml = new Yaml().load(PluginManager.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin p = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		p.dataFolder = new File(pluginsFolder, (String) yml.get("name"));
		declared.put(p, ((Map<?, ?>) yml.get("commands")).keySet());
		return p;
	}

	public void enablePlugin(Plugin p) {
		p.onEnable();
		for(Object c : declared.get(p)) {
			commands.put(c.toString(), p);
		}
	}

	public void registerEvents(Listener l, Plugin p) {
		// Only public handlers are found; Bukkit also registers the listener's non-public ones.
		for(Method m : l.getClass().getMethods()) {
			if(m.isAnnotationPresent(EventHandler.class)) {
				handlers.computeIfAbsent(m.getParameterTypes()[0], k -> new ArrayList<>()).add(new Object[] {l, m});
			}
		}
	}

	public void callEvent(Object event) throws ReflectiveOperationException {
		// A handler's exception escapes here; Bukkit logs it and goes on to the remaining
		// handlers.
		for(Object[] h : handlers.getOrDefault(event.getClass(), new ArrayList<>())) {
			((Method) h[1]).invoke(h[0], event);
		}
	}
}
