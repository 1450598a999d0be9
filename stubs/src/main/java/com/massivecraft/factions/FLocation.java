package com.massivecraft.factions;

import org.bukkit.Location;

// Stand-in for Factions' FLocation: a world's chunk.
public class FLocation {
	final String chunk;

	public FLocation(Location loc) {
		chunk = loc.getWorld().getName() + " " + (loc.getBlockX() >> 4) + " " + (loc.getBlockZ() >> 4);
	}

	public boolean equals(Object o) {
		return o instanceof FLocation && chunk.equals(((FLocation) o).chunk);
	}

	public int hashCode() {
		return chunk.hashCode();
	}
}
