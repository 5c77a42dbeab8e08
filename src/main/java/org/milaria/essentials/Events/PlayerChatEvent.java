package org.milaria.essentials.Events;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.milaria.essentials.Functions.ConfigFiles;

public class PlayerChatEvent implements Listener {
	ConfigFiles cf;
	public PlayerChatEvent(ConfigFiles configfiles)
	{
		cf = configfiles;
	}
	/**
	 * Operators get ChatFormatOp while OpFormat is true, everyone else ChatFormat. Only the format's
	 * '&' codes are coloured: {PLAYER} and {MESSAGE} become the event's %1$s and %2$s.
	 */
	@EventHandler
	public void PlayerChat(AsyncPlayerChatEvent e)
	{
		FileConfiguration config = cf.getConfiguration();
		String format = config.getBoolean("OpFormat") && e.getPlayer().isOp() ? config.getString("ChatFormatOp") : config.getString("ChatFormat");
		// For example, "&f{PLAYER}&8: &7{MESSAGE}" with Steve saying "hi" prints "§fSteve§8:
		// §7hi".
		e.setFormat(cf.c.ColorString(format).replace("{PLAYER}", "%1$s").replace("{MESSAGE}", "%2$s"));
	}
}
