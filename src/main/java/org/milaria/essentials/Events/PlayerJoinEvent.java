/*
 * On each player join, loads that player's YAML file through the shared UserConfig and records
 * their name and login time, adding the UUID on first join, then saves it. It then warns operators
 * when the core's uptodate flag is false. check must run first, since it repoints uc.user and
 * uc.userFile at this player's file; if that file cannot be read it throws, so the handler stops
 * before saving.
 */
package org.milaria.essentials.Events;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.milaria.essentials.Core;
import org.milaria.essentials.Functions.UserConfig;

public class PlayerJoinEvent implements Listener {
	UserConfig uc;
	Core core;
	public PlayerJoinEvent(UserConfig userconfig, Core core)
	{
		uc = userconfig;
		this.core = core;
	}
	@EventHandler
	public void PlayerJoin(org.bukkit.event.player.PlayerJoinEvent e)
	{
		uc.check(e.getPlayer());
		// A file without a UserInfo section counts as a first join, and only then is the UUID
		// written.
		if(!uc.user.contains("UserInfo"))
		{
			uc.user.addDefault("UserInfo.PlayerName", "NULL");
			uc.user.set("UserInfo.PlayerName", e.getPlayer().getName());
			
			uc.user.addDefault("UserInfo.UUID", "NULL");
			uc.user.set("UserInfo.UUID", e.getPlayer().getUniqueId().toString());
			
			DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			Date date = new Date();
			uc.user.addDefault("UserInfo.RecentLogin", "NULL");
			uc.user.set("UserInfo.RecentLogin", dateFormat.format(date));
			uc.saveUser(e.getPlayer());
		}else
		{
			DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			Date date = new Date();
			uc.user.set("UserInfo.PlayerName", e.getPlayer().getName());
			uc.user.set("UserInfo.RecentLogin", dateFormat.format(date));
			uc.saveUser(e.getPlayer());
		}
		
		Player p = e.getPlayer();
		// Only operators see the update warning.
		if(p.isOp() && !core.uptodate)
		{
			p.sendMessage(ChatColor.RED + "This server is using an older version of essentials.");
			p.sendMessage(ChatColor.RED + "Contact an developer/owner to update the plugin!");
			p.sendMessage(ChatColor.DARK_PURPLE + "http://www.plugin-site.example/download.php");
		}
	}
}
