package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

// Stand-in for Bukkit's PlayerTeleportEvent.
public class PlayerTeleportEvent extends PlayerMoveEvent {
	/**
	 * There is only ENDER_PEARL here, while Bukkit's enum has many more causes.
	 */
	public enum TeleportCause {
		ENDER_PEARL
	}

	final TeleportCause cause;

	public PlayerTeleportEvent(Player player, Location from, Location to, TeleportCause cause) {
		super(player, from, to);
		this.cause = cause;
	}

	public TeleportCause getCause() {
		return cause;
	}
}
