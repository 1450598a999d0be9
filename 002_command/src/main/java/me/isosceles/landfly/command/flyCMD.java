/*
 * Runs the fly command for players. With no arguments it toggles flight if API.canFlyHere accepts
 * the player's location type, and with one argument it reloads the config or prints usage.
 * Messages come from config keys and are passed through Utils.color.
 */
package me.isosceles.landfly.command;

import me.isosceles.landfly.API;
import me.isosceles.landfly.Main;
import me.isosceles.landfly.utils.Utils;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class flyCMD implements Executable {
	
	@Override  
	public void execute(CommandSender sender, String label, String[] args) {
		// Non-player senders, such as the console, get no reply.
		if(sender instanceof Player) {
			Player p = (Player) sender;
						
			// This check also gates reload, so factionfly.reload alone is not enough.
			if (!hasPerms(p)) {
				p.sendMessage(Utils.color(Main.getInstance().getConfig().getString("noPerms")));
				return;
			} 	
			
			if (args.length == 0) {
				if (API.canFlyHere(p, API.getType(p))) {
					HandleFly(p);
				} else {
					p.sendMessage(Utils.color(Main.getInstance().getConfig().getString("cantFly")));
				}
			}
			
			// Two or more arguments produce no reply.
			if (args.length == 1) {
				if(args[0].equalsIgnoreCase("reload") && !p.hasPermission("factionfly.reload")) {
					p.sendMessage(Utils.color(Main.getInstance().getConfig().getString("noPerms")));
					return;
				}
				else if(args[0].equalsIgnoreCase("reload") && p.hasPermission("factionfly.reload")) {
					Main.getInstance().reloadConfig();
					p.sendMessage(Utils.color(Main.getInstance().getConfig().getString("reloadMsg")));
				}
				else {
					p.sendMessage(Utils.color("&c/fly"));
					p.sendMessage(Utils.color("&c/fly reload"));
				}
			}
		}
			
	}
	
	
	void HandleFly(Player p) {
		// The branch depends on getAllowFlight rather than isFlying, so a player who is allowed to
		// fly but standing on the ground is switched off.
		if (!p.getAllowFlight()) {
			p.sendMessage(Utils.color(Main.getInstance().getConfig().getString("flyOn")));
			p.setAllowFlight(true);
			p.setFlying(true);
		} else {
			p.sendMessage(Utils.color(Main.getInstance().getConfig().getString("flyOff")));
			p.teleport(API.getGround(p));
			p.setAllowFlight(false);
			p.setFlying(false);
		}
	}
	
	boolean hasPerms(Player p) {
		// Holding any one of these seven permissions is enough.
		if (!p.hasPermission("factionfly.own") && !p.hasPermission("factionfly.wild") && !p.hasPermission("factionfly.enemy") && !p.hasPermission("factionfly.ally") && !p.hasPermission("factionfly.neutral") && !p.hasPermission("factionfly.warzone") && !p.hasPermission("factionfly.safezone")) return false;
		else return true;
	}
	
	
	
}
