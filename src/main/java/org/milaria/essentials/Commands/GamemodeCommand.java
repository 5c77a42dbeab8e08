/*
 * Handles /gamemode and /gm. With one argument it sets the sender's game mode, and with two it
 * sets the mode of a named online player. Each mode can be given as its number, full name or short
 * letter, compared without regard to case. Access needs op or the gamemode permission.
 */
package org.milaria.essentials.Commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.milaria.essentials.Permissions;

public class GamemodeCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
			if (sender.isOp() || sender.hasPermission(Permissions.gamemode)){
				if(args.length == 1){
					if(sender instanceof Player){
						Player p = (Player) sender;
						// Aliases map as 0/s/survival, 1/c/creative, 2/a/adventure and
						// 3/sp/spectator. For example, "SP" matches the spectator branch because
						// equalsIgnoreCase ignores case.
						if (args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("survival") || args[0].equalsIgnoreCase("s")){
							p.setGameMode(GameMode.SURVIVAL);
							p.sendMessage(ChatColor.GRAY + "Your gamemode has been updated!");
						}else if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("creative") || args[0].equalsIgnoreCase("c")){
							p.setGameMode(GameMode.CREATIVE);
							p.sendMessage(ChatColor.GRAY + "Your gamemode has been updated!");
						}else if(args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adventure") || args[0].equalsIgnoreCase("a")){
							p.setGameMode(GameMode.ADVENTURE);
							p.sendMessage(ChatColor.GRAY + "Your gamemode has been updated!");
						}else if(args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spectator") || args[0].equalsIgnoreCase("sp")){
							p.setGameMode(GameMode.SPECTATOR);
							p.sendMessage(ChatColor.GRAY + "Your gamemode has been updated!");
						}else{
							p.sendMessage(ChatColor.GRAY + "/gamemode <1/2/3 | s/c/a/sp | survival/creative/adventure/spectator>");
						}
					}
				} else if (args.length == 2){
					// The target is looked up before the mode is checked, so an offline name is
					// reported even when the mode word is invalid.
					Player p = Bukkit.getPlayer(args[1]);
					if (p == null){
						sender.sendMessage(ChatColor.GRAY + "Player " + ChatColor.BLUE + args[1] + ChatColor.GRAY + " is not online!");
					}else if (args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("survival") || args[0].equalsIgnoreCase("s")){
						p.setGameMode(GameMode.SURVIVAL);
						// Only the target is told of the change. The sender gets a reply only for
						// an offline target or an unknown mode.
						p.sendMessage(ChatColor.GRAY + "Your gamemode has been updated!");
					}else if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("creative") || args[0].equalsIgnoreCase("c")){
						p.setGameMode(GameMode.CREATIVE);
						p.sendMessage(ChatColor.GRAY + "Your gamemode has been updated!");
					}else if(args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adventure") || args[0].equalsIgnoreCase("a")){
						p.setGameMode(GameMode.ADVENTURE);
						p.sendMessage(ChatColor.GRAY + "Your gamemode has been updated!");
					}else if(args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spectator") || args[0].equalsIgnoreCase("sp")){
						p.setGameMode(GameMode.SPECTATOR);
						p.sendMessage(ChatColor.GRAY + "Your gamemode has been updated!");
					}else{
						// An unknown mode goes to the sender here, while in the one-argument
						// branch the sender is also the player who gets the message.
						sender.sendMessage(ChatColor.GRAY + "/gamemode <1/2/3 | s/c/a/sp | survival/creative/adventure/spectator>");
					}
				}else{
					// Zero arguments, or three or more, land here.
					sender.sendMessage(ChatColor.GRAY + "/gamemode <Gamemode> <Player>");
				}
			}else{
				sender.sendMessage(ChatColor.GRAY + "You are not allowed to use " + ChatColor.BLUE + "/gamemode" + ChatColor.GRAY + "!");
			}
		return true;
	}

}
