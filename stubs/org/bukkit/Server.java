// Stand-in for the Bukkit API: only the members the plug-in calls.
package org.bukkit;

import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginManager getPluginManager();

	ConsoleCommandSender getConsoleSender();

	List<World> getWorlds();

	Player getPlayer(String name);
}
