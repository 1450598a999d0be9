package org.bukkit.plugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

// Stand-in for Bukkit's Plugin.
public interface Plugin {
	void onEnable();

	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	FileConfiguration getConfig();

	void reloadConfig();
}
