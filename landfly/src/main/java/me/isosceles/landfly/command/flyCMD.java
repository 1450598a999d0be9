/*
 * Handles /fly. Players holding any fly node toggle flight if their current territory allows it,
 * and /fly reload reloads the config. Console senders are ignored, and more than one argument does
 * nothing.
 */
package me.isosceles.landfly.command;

import me.isosceles.landfly.API;
import me.isosceles.landfly.Main;
import me.isosceles.landfly.utils.Utils;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class flyCMD implements Executable {
	
	@Override
	public void execute(final CommandSender sender, final String label, final String[] args) {
		if(!(sender instanceof Player)) {
			return;
		}
		Player p = (Player) sender;
		if(!(hasPerms(p))) {
			p.sendMessage(Utils.color(Main.getInstance().getConfig().getString("noPerms")));
			return;
		}
		if(args.length == 0) {
			// Uses the territory at the player's current position, so the same node rules apply as
			// in the move listener.
			if(API.canFlyHere(p,API.getType(p))) {
				HandleFly(p);
			}else {
				p.sendMessage(Utils.color(Main.getInstance().getConfig().getString("cantFly")));
			}
		}
		if(args.length == 1) {
			if(args[0].equalsIgnoreCase("reload")) {
				if(!(p.hasPermission("factionfly.reload"))) {
					p.sendMessage(Utils.color(Main.getInstance().getConfig().getString("noPerms")));
				}else if (p.hasPermission("factionfly.reload")) {
					Main.getInstance().reloadConfig();
					p.sendMessage(Utils.color(Main.getInstance().getConfig().getString("reloadMsg")));
				}
			}else {
				p.sendMessage(Utils.color("&c/fly"));
				p.sendMessage(Utils.color("&c/fly reload"));
			}
		}
	}
	
	/**
	 * Decides on getAllowFlight rather than isFlying, so a player who is allowed to fly but
	 * standing on the ground gets switched off.
	 */
	void HandleFly(Player p) {
		if(!(p.getAllowFlight())) {
			p.sendMessage(Utils.color(Main.getInstance().getConfig().getString("flyOn")));
			p.setAllowFlight(true);
			p.setFlying(true);
		}else {
			p.sendMessage(Utils.color(Main.getInstance().getConfig().getString("flyOff")));
			// Teleporting to the ground before flight is disabled keeps the player from falling
			// from height.
			p.teleport(API.getGround(p));
			p.setAllowFlight(false);
			p.setFlying(false);
		}
	}
	
	/**
	 * Gate for the command: any single territory node is enough here, while canFlyHere still
	 * requires the node for the land stood in.
	 */
	boolean hasPerms(Player p) {
		if(!(p.hasPermission("factionfly.own")
				|| p.hasPermission("factionfly.wild")
				|| p.hasPermission("factionfly.enemy")
				|| p.hasPermission("factionfly.ally")
				|| p.hasPermission("factionfly.neutral")
				|| p.hasPermission("factionfly.warzone")
				|| p.hasPermission("factionfly.safezone"))) {
			return false;
		}
		return true;
	}
}
