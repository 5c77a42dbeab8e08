package org.milaria.essentials;

import org.bukkit.permissions.Permission;

/**
 * Shared permission nodes checked by the command executors. Commands also let operators through
 * with isOp(), except heal and rain, which check only the node.
 */
public class Permissions {
	/**
	 * Permission for the burn command
	 */
	public static Permission burn = new Permission("essentials.command.burn");
	/**
	 * Permission for the clearmob command
	 */
	public static Permission clearmob = new Permission("essentials.command.clearmob");
	/**
	 * Permission for the feed command
	 */
	public static Permission feed = new Permission("essentials.command.feed");
	/**
	 * Permission for the gamemode command
	 */
	public static Permission gamemode = new Permission("essentials.command.gamemode");
	/**
	 * Permission for the heal command
	 */
	public static Permission heal = new Permission("essentials.command.heal");
	/**
	 * Permission for the kick command
	 */
	public static Permission kick = new Permission("essentials.command.kick");
	/**
	 * Permission for the ptime command
	 */
	public static Permission ptime = new Permission("essentials.command.ptime");
	/**
	 * Permission for the pweather command
	 */
	public static Permission pweather = new Permission("essentials.command.pweather");
	/**
	 * Permission for the rain(weather) command
	 */
	public static Permission rain = new Permission("essentials.command.rain");
	/**
	 * Permission for the spawnmob command
	 */
	public static Permission spawnmob = new Permission("essentials.command.spawnmob");
	/**
	 * Permission for the time command
	 */
	public static Permission time = new Permission("essentials.command.time");
	/**
	 * Permission for the eco(nomy) command
	 */
	public static Permission eco = new Permission("essentials.command.eco");
}
