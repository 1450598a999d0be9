/*
 * Classifies the faction territory a player stands in and maps each kind to a permission node, so
 * callers can ask whether flight is allowed there. It also reads the faction tag at a location and
 * finds a landing spot below a player. The fly command and the move listener both call getType and
 * then canFlyHere, and both use getGround before switching flight off.
 */
package me.isosceles.landfly;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.Faction;
import com.massivecraft.factions.zcore.persist.MemoryFPlayers;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class API {
	
	/**
	 * Territory kinds returned by getType; Enemey is checked against the node factionfly.enemy.
	 */
	enum Types {
		Own,Warzone,Safezone,Ally,Enemey,Wild,Neutral
	}

	/**
	 * Each kind needs its own node, so holding one node grants flight only in that kind of land.
	 */
	public static boolean canFlyHere(Player p, Types t) {
		if(t == Types.Own) {
			if(p.hasPermission("factionfly.own")) {
				return true;
			}else {
				return false;
			}
			
		}else if(t == Types.Warzone) {
			if(p.hasPermission("factionfly.warzone")) {
			return true;
			}else {
				return false;
			}
		}else if (t == Types.Safezone) {
			if(p.hasPermission("factionfly.safezone")) {
				return true;
			}else {
				return false;
			}
		}else if(t == Types.Ally) {
			if(p.hasPermission("factionfly.ally")) {
				return true;
			}else {
				return false;
			}
		}else if(t == Types.Enemey) {
			if(p.hasPermission("factionfly.enemy")) {
				return true;
			}else {
				return false;
			}
		}else if (t == Types.Wild) {
			if(p.hasPermission("factionfly.wild")) {
				return true;
			}else {
				return false;
			}
		}else if (t == Types.Neutral) {
			if(p.hasPermission("factionfly.neutral")) {
				return true;
			}else {
				return false;
			}
		}
		// Reached only when t is null, because every enum value is handled above.
		return false;
	}
	
	public static Types getType(Player p) {
		FPlayer fp = MemoryFPlayers.getInstance().getByPlayer(p);
		Faction faction = Board.getInstance().getFactionAt(fp.getLastStoodAt());
		// The zone tests run before the relation tests, so warzone, wilderness and safezone win
		// over any relation the FPlayer reports.
		if(faction.isWarZone()) {
			return Types.Warzone;
		}else if(faction.isWilderness()) {
			return Types.Wild;
		}else if(faction.isSafeZone()) {
			return Types.Safezone;
		}else if(fp.isInEnemyTerritory()) {
			return Types.Enemey;
		}else if(fp.isInAllyTerritory()) {
			return Types.Ally;
		}else if(fp.isInNeutralTerritory()) {
			return Types.Neutral;
		}else if(fp.isInOwnTerritory()) {
			return Types.Own;
		}
		// Land that matches none of the checks is treated as wilderness.
		return Types.Wild;
	}
	
	/**
	 * @param loc Location
	 * @return Returns the factions tag at location.
	 */
	public static String getFaction(Location loc) {
		Faction faction = Board.getInstance().getFactionAt(new FLocation(loc));
		return faction.getTag();
	}
	
	
	/**
	 * @param p Player
	 * @return Returns the location that is the closest to feet.
	 */
	public static Location getGround(Player p) {
	    Location loc = p.getLocation();
	    // Scans down from the feet block to Y 1, testing the block one above i each time. With air
	    // down to solid ground at 64 and feet at 70, i=63 hits the block at 64, and the result is
	    // Y 66 with the player's X, Z, yaw and pitch.
	    for(int i = loc.getBlockY(); i> 0; i--) {
	        Location newLoc = loc.clone();
	        newLoc.setY(i);
	        newLoc.setY(newLoc.getY() + 1);
	        newLoc.setYaw(p.getLocation().getYaw());
	        newLoc.setPitch(p.getLocation().getPitch());
	        if(newLoc.getBlock().getType() != Material.AIR) {
	        return new Location(p.getWorld(),newLoc.getX(),newLoc.getY()+2,newLoc.getZ(),newLoc.getYaw(),newLoc.getPitch());
	        }
	    }
	    // If no solid block is found, the player's own location is returned, so a teleport leaves
	    // them in place.
	    return loc;
	}

}
