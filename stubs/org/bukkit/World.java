// Stand-in for the Bukkit API: only the members the plug-in calls.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public interface World {
	void setStorm(boolean storm);

	List<LivingEntity> getLivingEntities();

	Entity spawnEntity(Location location, EntityType type);
}
