/*
 * Handles /burn by setting a player on fire for a whole number of seconds. With two arguments it
 * burns a named online player, and with one it burns the sender. Access needs op status or the
 * burn permission.
 */
package org.milaria.essentials.Commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.milaria.essentials.Permissions;

public class BurnCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender.isOp() || sender.hasPermission(Permissions.burn)){
			// The time must be all digits, so negatives and decimals get the usage line. Seconds
			// become ticks at 20 per second, so 5 becomes 100 fire ticks.
			if(args.length == 2 && args[0].matches("\\d+")) { 
				Player t = Bukkit.getPlayer(args[1]);
				if(t == null){
					sender.sendMessage(ChatColor.GRAY + "Player " + ChatColor.BLUE + args[1] + ChatColor.GRAY + " is not online!");
					return true;
				}
				t.setFireTicks(Integer.parseInt(args[0]) * 20);
				sender.sendMessage(ChatColor.GRAY + "Burning " + ChatColor.BLUE + t.getName() + ChatColor.GRAY + "!");
			} else if (args.length == 1 && args[0].matches("\\d+")){
				if (sender instanceof Player){
					((Player) sender).setFireTicks(Integer.parseInt(args[0]) * 20);
					sender.sendMessage(ChatColor.GRAY + "Buring for " + ChatColor.BLUE + args[0] + ChatColor.GRAY + " Seconds!");
				}
			} else{
				sender.sendMessage(ChatColor.GRAY + "/burn <Time> <Player>");
			}
		}else{
			sender.sendMessage(ChatColor.GRAY + "You cannot use "+ ChatColor.BLUE+ "/burn"+ ChatColor.GRAY + "!");
		}
		// This always returns true, so Bukkit never adds its own usage text and every reply comes
		// from here.
		return true;
	}

}
