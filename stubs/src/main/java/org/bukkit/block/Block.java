package org.bukkit.block;

import org.bukkit.Material;

// Stand-in for Bukkit's Block.
public class Block {
	final Material type;

	public Block(Material type) {
		this.type = type;
	}

	/**
	 * The type is fixed when the Block is made, unlike Bukkit, whose Block reads the world's
	 * current type on each call.
	 */
	public Material getType() {
		return type;
	}
}
