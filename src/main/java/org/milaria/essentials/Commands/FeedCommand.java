/*
 * Handles /feed, which fills the food bar to 20 for the sender or, with extra rights, for a named
 * online player. Ops pass every check.
 */
package org.milaria.essentials.Commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.milaria.essentials.Permissions;

public class FeedCommand implements CommandExecutor {

	/**
	 * With no arguments only a player is fed; the console gets the usage line.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender.isOp() || sender.hasPermission(Permissions.feed)){
			if (args.length == 0 && sender instanceof Player){
				((Player) sender).setFoodLevel(20);
				sender.sendMessage(ChatColor.GRAY + "Your food has been restored!");
			} else if (args.length == 1){
				// Naming yourself counts as feeding yourself and skips the check for feeding
				// others. A console sender never equals a player, so it falls through to that
				// check.
				if(sender == Bukkit.getPlayer(args[0])){
					((Player) sender).setFoodLevel(20);
					sender.sendMessage(ChatColor.GRAY + "Your food has been restored!");
				} else if (sender.isOp() || sender.hasPermission("essentials.command.feed.others") || sender.hasPermission("*")){
					Player t = Bukkit.getPlayer(args[0]);
					if(t == null){
						sender.sendMessage(ChatColor.GRAY + "Player " + ChatColor.BLUE + args[0] + ChatColor.GRAY + " is not online!");
						return true;
					}
					t.setFoodLevel(20);
					sender.sendMessage(ChatColor.GRAY + "You've fed " + ChatColor.BLUE + t.getName() + ChatColor.GRAY + "!");
					t.sendMessage(ChatColor.GRAY + "You've been fed!");
				}else{
					sender.sendMessage(ChatColor.GRAY + "You can only feed yourself!");
				}
			}else{
				// This is reached for two or more arguments, and for a console sender with none.
				sender.sendMessage(ChatColor.GRAY + "/feed <Player>");
			}
		}else{
			sender.sendMessage(ChatColor.GRAY + "You are not allowed to use /feed!");
		}
		return true;
	}

}
