package org.bukkit;

// Stand-in for Bukkit's Material: air and a few solid blocks.
public enum Material {
	AIR, STONE, DIRT, GRASS
}
