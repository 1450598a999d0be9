package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

// Stand-in for the Bukkit server: its plug-in manager, command dispatch and scheduler ticks.
public class Bukkit {
	static PluginManager manager;
	static final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	static long now;

	public static PluginManager getPluginManager() {
		return manager;
	}

	public static boolean dispatchCommand(CommandSender sender, String line) {
		String[] w = line.trim().split(" +");
		String label = w[0].toLowerCase();
		Plugin p = manager.commands.get(label);
		return p != null && p.onCommand(sender, new Command(label), label, Arrays.copyOfRange(w, 1, w.length));
	}

	public static void runTaskLater(Runnable r, long ticks) {
		tasks.put(r, now + ticks);
	}

	/**
	 * Time moves only when this is called; a real server ticks on its own.
	 */
	public static void tick() {
		now++;
		for(Runnable r : new ArrayList<>(tasks.keySet())) {
			if(tasks.get(r) <= now) {
				tasks.remove(r);
				r.run();
			}
		}
	}
}
