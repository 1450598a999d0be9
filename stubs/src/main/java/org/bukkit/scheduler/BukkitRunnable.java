package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

// Stand-in for Bukkit's BukkitRunnable: run() is called once the server has ticked that many times.
public abstract class BukkitRunnable implements Runnable {
	public void runTaskLater(Plugin plugin, long ticks) {
		Bukkit.runTaskLater(this, ticks);
	}
}
