/*
 * Cancels ender pearl teleports for players who are flying, unless the flyPearl option is true. A
 * missing option reads as false, so pearls are then blocked.
 */
package me.isosceles.landfly.listeners;

import me.isosceles.landfly.Main;
import me.isosceles.landfly.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;

public class EnderPearlEvent implements Listener {
	
	@EventHandler
	public void onPearl(PlayerTeleportEvent e) {
		Player p = e.getPlayer();
		if(e.getCause() == PlayerTeleportEvent.TeleportCause.ENDER_PEARL) {
			if(p.isFlying()) {
				if(!(Main.getInstance().getConfig().getBoolean("flyPearl"))) {
					e.setCancelled(true);
					p.sendMessage(Utils.color(Main.getInstance().getConfig().getString("flyPearlMsg")));
				}
			}
		}
	}

}
