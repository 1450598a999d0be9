package com.massivecraft.factions.struct;

// Stand-in for Factions' Relation.
public enum Relation {
	MEMBER, ALLY, NEUTRAL, ENEMY
}
