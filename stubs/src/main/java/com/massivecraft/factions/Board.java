package com.massivecraft.factions;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Factions' Board: the chunks the host claimed, the wilderness elsewhere.
public class Board {
	static final Board instance = new Board();
	public final Map<FLocation, Faction> claims = new HashMap<>();

	public static Board getInstance() {
		return instance;
	}

	public Faction getFactionAt(FLocation loc) {
		return claims.getOrDefault(loc, Faction.WILDERNESS);
	}
}
