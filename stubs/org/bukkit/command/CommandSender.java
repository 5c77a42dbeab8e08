// Stand-in for the Bukkit API: only the members the plug-in calls.
package org.bukkit.command;

import org.bukkit.permissions.Permission;

public interface CommandSender {
	void sendMessage(String message);

	String getName();

	boolean isOp();

	boolean hasPermission(String name);

	boolean hasPermission(Permission permission);
}
