package com.massivecraft.factions;

import java.util.HashMap;
import java.util.Map;

import com.massivecraft.factions.struct.Relation;

// Stand-in for a Factions faction: the three special ones, or one the host made with the relations it set.
public class Faction {
	public static final Faction WILDERNESS = new Faction("Wilderness"), WARZONE = new Faction("WarZone"), SAFEZONE = new Faction("SafeZone");
	public final Map<Faction, Relation> relations = new HashMap<>();
	final String tag;

	public Faction(String tag) {
		this.tag = tag;
	}

	public String getTag() {
		return tag;
	}

	public boolean isWilderness() {
		return this == WILDERNESS;
	}

	public boolean isWarZone() {
		return this == WARZONE;
	}

	public boolean isSafeZone() {
		return this == SAFEZONE;
	}

	public Relation getRelationTo(Faction f) {
		return f == this ? Relation.MEMBER : relations.getOrDefault(f, Relation.NEUTRAL);
	}
}
