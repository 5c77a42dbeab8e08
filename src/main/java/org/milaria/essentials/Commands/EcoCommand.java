/*
 * Handles /eco, which adds money to or removes money from an online player through the Economie
 * instance the plugin core passes in, after an op or permission check.
 */
package org.milaria.essentials.Commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.milaria.economie.Economie;
import org.milaria.essentials.Permissions;

public class EcoCommand implements CommandExecutor {
	/**
	 * This is set once by the constructor, and every balance change goes through its addMoney.
	 */
	Economie eco;
	public EcoCommand(Economie eco){
		this.eco = eco;
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender.isOp() || sender.hasPermission(Permissions.eco)){
			// A non-numeric amount gets the usage line.
			if(args.length == 3 && args[1].matches("\\d+")){
				// The player lookup runs before the action word is checked, so an offline name is
				// reported even when the action is unknown.
				Player t = Bukkit.getPlayer(args[2]);
				if(t == null){
					sender.sendMessage(ChatColor.GRAY + "Player " + ChatColor.BLUE + args[2] + ChatColor.GRAY + " is not online!");
				}else if(args[0].equalsIgnoreCase("add")){
					int amount = Integer.parseInt(args[1]);
					this.eco.addMoney(t, amount);
					t.sendMessage(ChatColor.GRAY +"Added money!");
				}else if(args[0].equalsIgnoreCase("remove")){
					int amount = Integer.parseInt(args[1]);
					// Removal reuses addMoney with the amount negated, so "remove 50" adds -50.
					// The confirmation goes to the target player, not the sender.
					this.eco.addMoney(t, -amount);
					t.sendMessage(ChatColor.GRAY +"Removed money!");
				}else{
					sender.sendMessage(ChatColor.GRAY + "/eco <Add/Remove> <Amount> <Player>");
				}
			}else{
				sender.sendMessage(ChatColor.GRAY + "/eco <Add/Remove> <Amount> <Player>");
			}
			
		}else{
			sender.sendMessage(ChatColor.GRAY + "You cannot use " + ChatColor.BLUE + "/eco");
		}
		return true;
	}

}
