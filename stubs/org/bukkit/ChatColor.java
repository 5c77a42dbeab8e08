// Stand-in for the Bukkit API: only the members the plug-in calls.
package org.bukkit;

public enum ChatColor {
	DARK_PURPLE('5'), GRAY('7'), BLUE('9'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
