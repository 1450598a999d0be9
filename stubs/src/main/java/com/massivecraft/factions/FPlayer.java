package com.massivecraft.factions;

import com.massivecraft.factions.struct.Relation;

import org.bukkit.entity.Player;

// Stand-in for a Factions player: its faction, and the land where it stands.
public class FPlayer {
	public Faction faction = Faction.WILDERNESS;
	final Player player;

	public FPlayer(Player player) {
		this.player = player;
	}

	public Faction getFaction() {
		return faction;
	}

	/**
	 * Computed from the present location; Factions returns a stored position that is updated as
	 * the player moves.
	 */
	public FLocation getLastStoodAt() {
		return new FLocation(player.getLocation());
	}

	Relation here() {
		return faction.getRelationTo(Board.getInstance().getFactionAt(getLastStoodAt()));
	}

	public boolean isInOwnTerritory() {
		return here() == Relation.MEMBER;
	}

	public boolean isInAllyTerritory() {
		return here() == Relation.ALLY;
	}

	public boolean isInNeutralTerritory() {
		return here() == Relation.NEUTRAL;
	}

	public boolean isInEnemyTerritory() {
		return here() == Relation.ENEMY;
	}
}
