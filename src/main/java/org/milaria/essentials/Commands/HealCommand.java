/*
 * Handles /heal, which sets health to 20 for the sender or, with the others permission, for a
 * named online player. Unlike the feed and burn commands, access rests on permissions alone, with
 * no separate op check.
 */
package org.milaria.essentials.Commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.milaria.essentials.Permissions;

public class HealCommand implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender.hasPermission(Permissions.heal)){
			if (args.length == 0 && sender instanceof Player){
				((Player) sender).setHealth(20);
				sender.sendMessage(ChatColor.GRAY + "You have healed " + ChatColor.BLUE + "yourself" + ChatColor.GRAY + "!");
			} else if (args.length == 1){
				// Naming yourself counts as healing yourself and needs no others permission. For a
				// console sender this comparison is never true, so it moves on.
				if(sender == Bukkit.getPlayer(args[0])){
					((Player) sender).setHealth(20);
					sender.sendMessage(ChatColor.GRAY + "You have healed " + ChatColor.BLUE + "yourself" + ChatColor.GRAY + "!");
				} else if (sender.hasPermission("essentials.command.heal.others")){
					Player t = Bukkit.getPlayer(args[0]);
					if(t == null){
						sender.sendMessage(ChatColor.GRAY + "Player " + ChatColor.BLUE + args[0] + ChatColor.GRAY + " is not online!");
						// Returning early here means an offline target gets no heal and no
						// confirmation.
						return true;
					}
					t.setHealth(20);
					sender.sendMessage(ChatColor.GRAY + "You have healed " + ChatColor.BLUE +  t.getName() + ChatColor.GRAY + "!");
					t.sendMessage(ChatColor.GRAY + "You have been healed!");
				} else{
					sender.sendMessage(ChatColor.GRAY + "You can only heal " + ChatColor.BLUE + "Yourself" + ChatColor.GRAY + "!");
				}
			}else{
				// This covers two or more arguments, and a console sender with none.
				sender.sendMessage(ChatColor.GRAY + "/heal <Player>");
			}
		}else{
			sender.sendMessage(ChatColor.GRAY + "You are not allowed to do " + ChatColor.BLUE + "/heal" +ChatColor.GRAY + "!");
		}
		return true;
	}

}
