package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.Faction;
import com.massivecraft.factions.struct.Relation;
import com.massivecraft.factions.zcore.persist.MemoryFPlayers;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.PluginManager;

// Stand-in for the server's console: starts a server with LandFly loaded from its plugin.yml, then does one action a line.
public class Console {
	public final Map<String, Player> players = new HashMap<>();
	final Map<String, Faction> factions = new HashMap<>();
	final World world = new World("world");
	final CommandSender console = m -> System.out.println("[console] " + m);

	public Console(File pluginsFolder) throws ReflectiveOperationException {
		Bukkit.manager = new PluginManager();
		Bukkit.tasks.clear();
		Board.getInstance().claims.clear();
		factions.put("warzone", Faction.WARZONE);
		factions.put("safezone", Faction.SAFEZONE);
		Bukkit.manager.enablePlugin(Bukkit.manager.loadPlugin(pluginsFolder));
	}

	public static void main(String[] args) throws Exception {
		Console c = new Console(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				c.run(line);
			} catch(Exception e) {
				System.out.println("error: " + e);
			}
			Bukkit.tick();
		}
	}

	public void run(String line) throws ReflectiveOperationException {
		String[] w = line.trim().split(" +");
		Player p = w.length > 1 ? players.get(w[1]) : null;
		PlayerMoveEvent e;
		switch(w[0]) {
		case "faction":
			factions.put(w[1], new Faction(w[1]));
			break;
		case "relation":
			Relation r = Relation.valueOf(w[3]);
			get(factions, w[1]).relations.put(get(factions, w[2]), r);
			get(factions, w[2]).relations.put(get(factions, w[1]), r);
			break;
		case "claim":
			Board.getInstance().claims.put(new FLocation(new Location(world, Double.parseDouble(w[2]), 0, Double.parseDouble(w[3]))), get(factions, w[1]));
			break;
		case "block":
			Location b = at(w, 1);
			world.blocks.put(Arrays.asList(b.getBlockX(), b.getBlockY(), b.getBlockZ()), Material.valueOf(w[4]));
			break;
		case "player":
			p = new Player(w[1], at(w, 2));
			players.put(w[1], p);
			if(w.length > 5) {
				MemoryFPlayers.getInstance().getByPlayer(p).faction = get(factions, w[5]);
			}
			break;
		case "perm":
			get(players, w[1]).perms.add(w[2]);
			break;
		case "cmd":
			if(!Bukkit.dispatchCommand(w[1].equals("console") ? console : get(players, w[1]), line.trim().split(" +", 3)[2])) {
				throw new IllegalArgumentException("unknown command");
			}
			break;
		case "move":
			Location from = get(players, w[1]).getLocation();
			p.teleport(at(w, 2));
			e = new PlayerMoveEvent(p, from, at(w, 2));
			Bukkit.manager.callEvent(e);
			if(e.isCancelled()) {
				p.teleport(from);
			}
			break;
		case "pearl":
			e = new PlayerTeleportEvent(get(players, w[1]), p.getLocation(), at(w, 2), PlayerTeleportEvent.TeleportCause.ENDER_PEARL);
			Bukkit.manager.callEvent(e);
			if(!e.isCancelled()) {
				p.teleport(e.getTo());
			}
			break;
		case "show":
			Location l = get(players, w[1]).getLocation();
			System.out.println("[" + w[1] + "] at " + l.x + " " + l.y + " " + l.z + ", allowFlight " + p.getAllowFlight() + ", flying " + p.isFlying());
			break;
		default:
			throw new IllegalArgumentException("unknown line");
		}
	}

	Location at(String[] w, int i) {
		return new Location(world, Double.parseDouble(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2]));
	}

	static <T> T get(Map<String, T> m, String key) {
		T t = m.get(key);
		if(t == null) {
			throw new IllegalArgumentException("unknown " + key);
		}
		return t;
	}
}
