/*
 * Plugin entry point. On enable it compares its version string with one read from a remote text
 * file, prepares the config files and the chat format defaults, then registers the join and chat
 * listeners and the command executors. ConfigFiles and UserConfig are created once here and
 * shared. The chat listener gets the config files, and the join listener and the economy both get
 * the user config.
 */
package org.milaria.essentials;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;
import org.milaria.economie.Economie;
import org.milaria.essentials.Commands.BurnCommand;
import org.milaria.essentials.Commands.ClearmobCommand;
import org.milaria.essentials.Commands.EcoCommand;
import org.milaria.essentials.Commands.FeedCommand;
import org.milaria.essentials.Commands.GamemodeCommand;
import org.milaria.essentials.Commands.HealCommand;
import org.milaria.essentials.Commands.KickCommand;
import org.milaria.essentials.Commands.RainCommand;
import org.milaria.essentials.Commands.SpawnmobCommand;
import org.milaria.essentials.Commands.TimeCommand;
import org.milaria.essentials.Events.PlayerChatEvent;
import org.milaria.essentials.Events.PlayerJoinEvent;
import org.milaria.essentials.Functions.ConfigFiles;
import org.milaria.essentials.Functions.UserConfig;

public class Core extends JavaPlugin {
	ConfigFiles cf;
	UserConfig uc;
	/**
	 * This is compared, ignoring case, with the first line of the remote file. Any difference
	 * clears uptodate, including a failed fetch that leaves latestversion at "0.0".
	 */
	public String version = "1.4.9";
	public String latestversion = "0.0";
	public boolean uptodate = true;

	public void onEnable(){
		// Fetch the latest published version to compare against the running one
		try {
		    URL url = new URL("http://updates.example/essentialsversion.html");
		    try (BufferedReader in = new BufferedReader(
		    new InputStreamReader(url.openStream()))) {
		        // Only the first line counts. An empty response gives null, and
		        // equalsIgnoreCase(null) returns false, so the plugin is marked outdated.
		        latestversion = in.readLine();
		    }
		} catch (IOException e) {
		    e.printStackTrace();
		}
		if(!version.equalsIgnoreCase(latestversion)) {
			uptodate = false;
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED +"This server is using an older version of essentials.");
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED +"Contact an developer/owner to update the plugin!");
			Bukkit.getConsoleSender().sendMessage(ChatColor.DARK_PURPLE + "http://www.updates.example/essentials.php");
		}
		cf = new ConfigFiles(this);
		uc = new UserConfig(this);
		cf.Setup();
		// Defaults are written only when ChatFormat is absent, so formats a server has already set
		// are kept. The & codes in them are in the form ColorString converts.
		if (!cf.getConfiguration().contains("ChatFormat")) {
			cf.getConfiguration().addDefault("ChatFormat", "NULL");
			cf.getConfiguration().set("ChatFormat", "&f{PLAYER}&8: &7{MESSAGE}");
			cf.getConfiguration().addDefault("OpFormat", false);
			cf.getConfiguration().set("OpFormat", true);
			cf.getConfiguration().addDefault("ChatFormatOp", "NULL");
			cf.getConfiguration().set("ChatFormatOp", "&4{PLAYER}&8: &f{MESSAGE}");
			cf.saveConfiguration();
			
		}
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerJoinEvent(uc,this), this);
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerChatEvent(cf), this);
		//Commands
		getCommand("feed").setExecutor(new FeedCommand());
		getCommand("heal").setExecutor(new HealCommand());
		getCommand("kick").setExecutor(new KickCommand());
		getCommand("time").setExecutor(new TimeCommand());
		getCommand("spawnmob").setExecutor(new SpawnmobCommand());
		getCommand("clearmobs").setExecutor(new ClearmobCommand());
		getCommand("rain").setExecutor(new RainCommand());
		// Each of gm and gamemode gets its own GamemodeCommand. The class holds no fields, so both
		// behave the same.
		getCommand("gm").setExecutor(new GamemodeCommand());
		getCommand("gamemode").setExecutor(new GamemodeCommand());
		getCommand("burn").setExecutor(new BurnCommand());
		getCommand("eco").setExecutor(new EcoCommand(new Economie(uc)));
	}
	
	public String ColorString(String string) {
		// Turns & colour codes into the § prefix Minecraft reads, so "&7hi" becomes "§7hi". Every
		// & is replaced, even one not followed by a code.
		return string.replace("&", "§");
	}
}
