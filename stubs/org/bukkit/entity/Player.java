// Stand-in for the Bukkit API: only the members the plug-in calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends LivingEntity, CommandSender {
	UUID getUniqueId();

	void setHealth(double health);

	void setFoodLevel(int food);

	void setFireTicks(int ticks);

	void setGameMode(GameMode mode);

	World getWorld();

	Location getLocation();

	void kickPlayer(String reason);
}
