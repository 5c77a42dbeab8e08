// Stand-in for a Minecraft server hosting the plug-in, with one world; not a real server.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Reads console lines until the input ends: "join NAME [op] [NODE...]", "NAME: /COMMAND ARGS...",
 * "NAME: TEXT" (chat) or "COMMAND ARGS..." (run by the console). Every line it prints is kept in log.
 */
public class StandInServer implements Server, PluginManager {
	public final List<String> log = new ArrayList<>();
	public final JavaPlugin plugin;
	private final ConsoleCommandSender console = new Console();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Overworld world = new Overworld();

	/** Loads and enables the plug-in with its data under dir/plugins/. */
	public StandInServer(File dir) throws Exception {
		Bukkit.setServer(this);
		plugin = JavaPlugin.load(dir);
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			server.console(line);
		}
	}

	public void console(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("join")) {
			boolean op = words.length > 2 && words[2].equals("op");
			Player p = new StandInPlayer(words[1], op, Arrays.asList(words).subList(op ? 3 : 2, words.length));
			players.put(words[1].toLowerCase(), p);
			world.entities.add(p);
			print("* " + words[1] + " joined");
			fire(new PlayerJoinEvent(p));
		} else if (words[0].endsWith(":")) {
			Player p = getPlayer(words[0].substring(0, words[0].length() - 1));
			String text = line.substring(line.indexOf(':') + 1).trim();
			if (p == null) {
				print("* no player " + words[0]);
			} else if (text.startsWith("/")) {
				run(p, text.substring(1));
			} else {
				AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, text);
				fire(e);
				print(String.format(e.getFormat(), p.getName(), e.getMessage()));
			}
		} else {
			run(console, line);
		}
	}

	private void run(CommandSender sender, String text) {
		String[] words = text.trim().split("\\s+");
		PluginCommand command = plugin.getCommand(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** Calls each registered @EventHandler method that takes this kind of event. */
	private void fire(Object event) {
		for (Listener listener : listeners) {
			for (Method m : listener.getClass().getMethods()) {
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					try {
						m.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + listener.getClass().getName());
						e.printStackTrace();
					}
				}
			}
		}
	}

	void print(String line) {
		log.add(line);
		System.out.println(line);
	}

	@Override
	public void registerEvents(Listener listener, Plugin owner) {
		listeners.add(listener);
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public List<World> getWorlds() {
		// Always one world here; a Bukkit server lists every loaded world.
		return List.of(world);
	}

	@Override
	public Player getPlayer(String name) {
		// Only an exact name, in any case, is found; Bukkit's getPlayer also accepts a name
		// prefix.
		return players.get(name.toLowerCase());
	}

	class Sender implements CommandSender {
		final String name;
		final boolean op;
		final Collection<String> nodes;

		Sender(String name, boolean op, Collection<String> nodes) {
			this.name = name;
			this.op = op;
			this.nodes = nodes;
		}

		@Override
		public void sendMessage(String message) {
			print("[" + name + "] " + message);
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public boolean isOp() {
			return op;
		}

		/** Only the nodes granted, with no default for operators; the console holds every node. */
		@Override
		public boolean hasPermission(String node) {
			return this instanceof ConsoleCommandSender || nodes.contains(node);
		}

		@Override
		public boolean hasPermission(Permission permission) {
			return hasPermission(permission.getName());
		}
	}

	class Console extends Sender implements ConsoleCommandSender {
		Console() {
			super("CONSOLE", true, List.of());
		}
	}

	class StandInPlayer extends Sender implements Player {
		double health = 20;
		int food = 20;
		int fireTicks;
		GameMode mode = GameMode.SURVIVAL;

		StandInPlayer(String name, boolean op, Collection<String> nodes) {
			super(name, op, nodes);
		}

		/** The id an offline-mode server gives this name. */
		@Override
		public UUID getUniqueId() {
			return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		}

		@Override
		public void setHealth(double health) {
			// Any value is accepted here; Bukkit throws for health below zero or above the
			// maximum.
			this.health = health;
			print("* " + name + " health " + health);
		}

		@Override
		public void setFoodLevel(int food) {
			this.food = food;
			print("* " + name + " food " + food);
		}

		@Override
		public void setFireTicks(int ticks) {
			fireTicks = ticks;
			print("* " + name + " fire ticks " + ticks);
		}

		@Override
		public void setGameMode(GameMode mode) {
			this.mode = mode;
			print("* " + name + " game mode " + mode);
		}

		@Override
		public World getWorld() {
			return world;
		}

		@Override
		public Location getLocation() {
			// An empty new location each call; Bukkit gives the player's position.
			return new Location();
		}

		@Override
		public void kickPlayer(String reason) {
			print("* " + name + " kicked: " + reason);
			// No kick or quit event is fired here, unlike Bukkit.
			remove();
		}

		@Override
		public void remove() {
			players.values().remove(this);
			world.entities.remove(this);
		}
	}

	class Overworld implements World {
		boolean storm;
		final List<LivingEntity> entities = new ArrayList<>();

		@Override
		public void setStorm(boolean storm) {
			this.storm = storm;
			print("* storm " + storm);
		}

		@Override
		public List<LivingEntity> getLivingEntities() {
			return new ArrayList<>(entities);
		}

		@Override
		public Entity spawnEntity(Location location, EntityType type) {
			// The location is ignored and the mob is only a LivingEntity; Bukkit spawns an entity
			// of the given type at that place.
			LivingEntity mob = new LivingEntity() {
				@Override
				public void remove() {
					entities.remove(this);
					print("* " + type + " removed");
				}
			};
			entities.add(mob);
			print("* " + type + " spawned");
			return mob;
		}
	}
}
