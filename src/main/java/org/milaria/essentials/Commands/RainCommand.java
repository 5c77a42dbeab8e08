/*
 * Handles /rain, which turns the storm on or off in the world the sending player stands in, after
 * a permission check.
 */
package org.milaria.essentials.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.milaria.essentials.Permissions;

public class RainCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender.hasPermission(Permissions.rain)){
			// The world comes from the sender, so only a player with exactly one argument gets
			// past this test. The console and any other argument count get the usage line.
			if (args.length == 1 && sender instanceof Player) {
			    // "on" or "off" is accepted in any case, so "OFF" clears the storm. Any other word
			    // gets the usage line.
			    if (args[0].equalsIgnoreCase("on")) {
			      ((Player) sender).getWorld().setStorm(true);
			      sender.sendMessage(ChatColor.GRAY +"Storm put on!");
			    } else {
			      if (args[0].equalsIgnoreCase("off")) {
			        ((Player) sender).getWorld().setStorm(false);
			        sender.sendMessage(ChatColor.GRAY +"Storm put off!");
			      } else {
			    	  sender.sendMessage(ChatColor.GRAY + "/rain <On/Off>");
			      }
			    } 
			    } else {
			    	sender.sendMessage(ChatColor.GRAY + "/rain <On/Off>");
			    }
		}else{
			sender.sendMessage(ChatColor.GRAY + "You are not allowed to use " + ChatColor.BLUE + "/rain" +ChatColor.GRAY + "!");
		}
		return true;
	}

}
