package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

// Stand-in for a Bukkit world: the blocks the host sets (AIR elsewhere) and its players.
public class World {
	public final Map<List<Integer>, Material> blocks = new HashMap<>();
	public final List<Player> players = new ArrayList<>();
	final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(blocks.getOrDefault(Arrays.asList(x, y, z), Material.AIR));
	}
}
