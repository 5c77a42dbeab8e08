// Stand-in for the Bukkit API: only the members the plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin implements Plugin {
	private File dataFolder;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public void onEnable() {
	}

	public final File getDataFolder() {
		return dataFolder;
	}

	/**
	 * Exact name only; Bukkit's lookup also lowercases the name and accepts aliases.
	 */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	/**
	 * Loads the plug-in the way a server does: reads plugin.yml from the classpath, creates its main
	 * class with the data folder plugins/NAME/ under serverDir, registers its commands, enables it.
	 */
	@SuppressWarnings("unchecked")
	public static JavaPlugin load(File serverDir) throws Exception {
		Map<String, Object> description;
		try (InputStream in = JavaPlugin.class.getResourceAsStream("/plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(serverDir, "plugins/" + description.get("name"));
		Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
		commands.forEach((name, c) -> plugin.commands.put(name, new PluginCommand(c == null ? null : c.get("usage"))));
		plugin.onEnable();
		return plugin;
	}
}
