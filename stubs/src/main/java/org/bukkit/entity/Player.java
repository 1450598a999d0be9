package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

// Stand-in for Bukkit's Player: the permissions the host gave, and the messages it was sent.
public class Player implements Entity, CommandSender {
	public final Set<String> perms = new HashSet<>();
	public final List<String> messages = new ArrayList<>();
	final String name;
	Location loc;
	boolean allowFlight, flying;

	public Player(String name, Location loc) {
		this.name = name;
		this.loc = loc;
		loc.getWorld().players.add(this);
	}

	public Location getLocation() {
		return loc.clone();
	}

	public World getWorld() {
		return loc.getWorld();
	}

	/**
	 * Moves at once and fires no event; Bukkit's teleport raises a cancellable
	 * PlayerTeleportEvent.
	 */
	public void teleport(Location loc) {
		this.loc = loc.clone();
	}

	public boolean hasPermission(String perm) {
		return perms.contains(perm);
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
		flying &= allowFlight;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		if(flying && !allowFlight) {
			throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
		}
		this.flying = flying;
	}

	/**
	 * Counts only players, measured from their positions; Bukkit checks the bounding box of every
	 * entity.
	 */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<>();
		for(Player o : getWorld().players) {
			if(o != this && Math.abs(o.loc.getX() - loc.getX()) <= x && Math.abs(o.loc.getY() - loc.getY()) <= y && Math.abs(o.loc.getZ() - loc.getZ()) <= z) {
				near.add(o);
			}
		}
		return near;
	}
}
