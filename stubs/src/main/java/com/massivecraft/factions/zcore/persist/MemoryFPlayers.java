package com.massivecraft.factions.zcore.persist;

import java.util.HashMap;
import java.util.Map;

import com.massivecraft.factions.FPlayer;

import org.bukkit.entity.Player;

// Stand-in for Factions' player store: one FPlayer per player, kept.
public class MemoryFPlayers {
	static final MemoryFPlayers instance = new MemoryFPlayers();
	final Map<Player, FPlayer> players = new HashMap<>();

	public static MemoryFPlayers getInstance() {
		return instance;
	}

	public FPlayer getByPlayer(Player p) {
		return players.computeIfAbsent(p, FPlayer::new);
	}
}
