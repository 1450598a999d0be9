package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

// Stand-in for Bukkit's JavaPlugin: config.yml in its data folder over the bundled one.
public class JavaPlugin implements Plugin {
	public File dataFolder;
	FileConfiguration config;

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	public FileConfiguration getConfig() {
		if(config == null) {
			reloadConfig();
		}
		return config;
	}

	public void saveDefaultConfig() {
		File f = new File(dataFolder, "config.yml");
		try {
			if(!f.exists()) {
				dataFolder.mkdirs();
				// With no bundled config.yml, this throws NullPointerException, where Bukkit
				// throws IllegalArgumentException.
				Files.copy(getClass().getResourceAsStream("/config.yml"), f.toPath());
			}
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void reloadConfig() {
		config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"), new File(dataFolder, "config.yml"));
	}
}
