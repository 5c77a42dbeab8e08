/*
 * Runs the kick command for operators and holders of the kick permission: the first argument names
 * an online player, any further words become the kick message, and the sender is told the outcome.
 */
package org.milaria.essentials.Commands;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.milaria.essentials.Permissions;

/**
 * Kicks an online player; the words after the name are the reason.
 */
public class KickCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender.isOp() || sender.hasPermission(Permissions.kick)){
			if(args.length >= 1){
				Player t = Bukkit.getPlayer(args[0]);
				if(t == null){
					sender.sendMessage(ChatColor.GRAY + "Player " + ChatColor.BLUE + args[0] + ChatColor.GRAY + " is not online!");
					return true;
				}
				// The reason is rebuilt from every word after the name, so "kick Steve Too loud"
				// sends "Too loud"; a bare name gets the fixed default text.
				String reason = args.length == 1 ? "You have been kicked!" : String.join(" ", Arrays.copyOfRange(args, 1, args.length));
				t.kickPlayer(reason);
				sender.sendMessage(ChatColor.GRAY + "Kicked " + ChatColor.BLUE + t.getName() + ChatColor.GRAY + "!");
			}else{
				sender.sendMessage(ChatColor.GRAY + "/kick <Player> <Reason>");
			}
		}else{
			sender.sendMessage(ChatColor.GRAY + "You are not allowed to use " + ChatColor.BLUE + "/kick" + ChatColor.GRAY + "!");
		}
		// Returning true on every path keeps the server from adding its own usage line; this
		// method prints its own instead.
		return true;
	}

}
