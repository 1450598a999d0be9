/*
 * Plugin entry point: on enable it writes the default config, keeps itself in a static field and
 * registers the move and ender-pearl listeners. Every command is handed to CMDHub.
 */
package me.isosceles.landfly;

import me.isosceles.landfly.command.CMDHub;
import me.isosceles.landfly.listeners.EnderPearlEvent;
import me.isosceles.landfly.listeners.MoveEvent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	static Plugin plugin;
	
	public void onEnable() {
		getConfig().options().copyDefaults(true);
		getConfig().options().copyHeader(true);
		saveDefaultConfig();
		// The listeners read config through getInstance, which returns null until this runs.
		plugin = this;
		Bukkit.getPluginManager().registerEvents(new MoveEvent(), this);
		Bukkit.getPluginManager().registerEvents(new EnderPearlEvent(), this);
	}
	
	public static Plugin getInstance() {
		return plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		new CMDHub(sender, cmd, label, args);
		// Returning true keeps Bukkit from printing the usage text, even when CMDHub matched
		// nothing.
		return true;
	}

}
