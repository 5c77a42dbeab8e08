// Stand-in for the Bukkit API: only the members the plug-in calls.
package org.bukkit.entity;

public enum EntityType {
	CHICKEN, COW, CREEPER, PIG, SHEEP, SKELETON, SPIDER, ZOMBIE
}
