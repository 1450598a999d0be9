/*
 * On each move to a new block, enforces flight rules: it clamps height at maxY and revokes flight
 * in territory the player lacks the node for. If autofly is on, it grants flight where allowed.
 * While the player flies, it announces faction border crossings, and it strips flight when an
 * enemy is near. Territory checks go through API.getType and API.canFlyHere.
 */
package me.isosceles.landfly.listeners;

import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.struct.Relation;
import com.massivecraft.factions.zcore.persist.MemoryFPlayers;

import me.isosceles.landfly.API;
import me.isosceles.landfly.Main;
import me.isosceles.landfly.utils.Utils;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class MoveEvent implements Listener {
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// Only moves that change block X, Y or Z go on, so head turns and moves inside one block
		// are ignored.
		if(!(e.getFrom().getBlockX() != e.getTo().getBlockX() || e.getFrom().getBlockZ() != e.getTo().getBlockZ() || e.getFrom().getBlockY() != e.getTo().getBlockY())) {
			return;
		}
		// At or above maxY the player is sent one block below it.
		if(p.getLocation().getBlockY() >= Main.getInstance().getConfig().getInt("maxY")) {
			Location newLoc = p.getLocation().clone();
			newLoc.setY(Main.getInstance().getConfig().getInt("maxY") - 1);
			p.teleport(newLoc);
			p.sendMessage(Utils.color(Main.getInstance().getConfig().getString("maxYMsg")));
		}
		if(p.getAllowFlight()) {
			if(!API.canFlyHere(p, API.getType(p))) {
				p.teleport(API.getGround(p));
				// Flight is removed one tick after the teleport. Until then getAllowFlight stays
				// true, so the autofly step below cannot re-enable it in this same event.
				new BukkitRunnable() {
					public void run() {
						p.setFlying(false);
						p.setAllowFlight(false);
						p.sendMessage(Utils.color(Main.getInstance().getConfig().getString("flyOff")));
					}
				}.runTaskLater(Main.getInstance(), 1);
			}
		}
		if(!(p.getAllowFlight())) {
			if(API.canFlyHere(p, API.getType(p))) {
				if(canAutoFly()) {
					p.setAllowFlight(true);
					p.setFlying(true);
					p.sendMessage(Utils.color(Main.getInstance().getConfig().getString("flyOn")));
				}
			}
		}
		// Tags are compared ignoring case. The messages go out only while the player is flying and
		// leaveMsg is on.
		String f1 = API.getFaction(e.getFrom());
		String f2 = API.getFaction(e.getTo());
		if(!(f1.equalsIgnoreCase(f2)) && p.isFlying()) {
			if(Main.getInstance().getConfig().getBoolean("leaveMsg")) {
				p.sendMessage(Utils.color(Main.getInstance().getConfig().getString("leaveLand").replace("%faction%", f1)));
				p.sendMessage(Utils.color(Main.getInstance().getConfig().getString("enterLand").replace("%faction%", f2)));
			}
		}
		if(Main.getInstance().getConfig().getBoolean("radiusDisable") && (p.isFlying() || p.getAllowFlight())) {
			FPlayer fp = MemoryFPlayers.getInstance().getByPlayer(p);
			FPlayer fp2;
			// The search box reaches radius blocks horizontally and 256 vertically around the
			// player. Any nearby player whose faction is an enemy of this player's faction removes
			// flight at once, without the one-tick delay.
			for(Entity ent : p.getNearbyEntities(Main.getInstance().getConfig().getInt("radius"), 256, Main.getInstance().getConfig().getInt("radius"))) {
				if(ent instanceof Player) {
					Player p2 = (Player) ent;
					fp2 = MemoryFPlayers.getInstance().getByPlayer(p2);
					if(fp.getFaction().getRelationTo(fp2.getFaction()) == Relation.ENEMY) {
						p.teleport(API.getGround(p));
						p.setFlying(false);
						p.setAllowFlight(false);
						p.sendMessage(Utils.color(Main.getInstance().getConfig().getString("enemyClose")));
					}
				}
			}
		}
	}
	
	boolean canAutoFly() {
		return Main.getInstance().getConfig().getBoolean("autofly");
	}

}
