/*
 * Runs the spawn-mob command: a permitted player names an entity type and an optional count, and
 * that many entities of the type are spawned at the player's location. A console sender, a bad
 * argument shape or an unknown type gets the usage line.
 */
package org.milaria.essentials.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.milaria.essentials.Permissions;

/**
 * Spawns one or more mobs of a type at the sender's location; only a player can use it.
 */
public class SpawnmobCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender.isOp() || sender.hasPermission(Permissions.spawnmob)){
			// One argument, or a second made only of digits, is accepted: "zombie 2" passes, while
			// "zombie x" and "zombie -1" fall to the usage message.
			if(sender instanceof Player && (args.length == 1 || args.length == 2 && args[1].matches("\\d+"))){
				EntityType type;
				try {
					// Upper-casing lets "zombie" match ZOMBIE; a name with no constant throws and
					// is answered with the usage line.
					type = EntityType.valueOf(args[0].toUpperCase());
				} catch (IllegalArgumentException e) {
					sender.sendMessage(ChatColor.GRAY + "/spawnmob <Mob> <Amount>");
					return true;
				}
				int amount = args.length == 2 ? Integer.parseInt(args[1]) : 1;
				Player p = (Player) sender;
				for(int i = 0; i < amount; i++){
					p.getWorld().spawnEntity(p.getLocation(), type);
				}
				// The reply echoes the type as typed, so "/spawnmob zombie 2" gives "Spawned 2
				// zombie!".
				sender.sendMessage(ChatColor.GRAY + "Spawned " + ChatColor.BLUE + amount + " " + args[0] + ChatColor.GRAY + "!");
			}else{
				sender.sendMessage(ChatColor.GRAY + "/spawnmob <Mob> <Amount>");
			}
		}else{
			sender.sendMessage(ChatColor.GRAY + "You are not allowed to use " + ChatColor.BLUE + "/spawnmob" + ChatColor.GRAY + "!");
		}
		return true;
	}

}
