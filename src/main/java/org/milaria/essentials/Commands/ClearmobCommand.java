/*
 * Runs the clear-mobs command: for an operator or a holder of the clearmob permission it walks
 * each world's living entities, removes all that are not players and reports how many went; anyone
 * else only gets a refusal.
 */
package org.milaria.essentials.Commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.milaria.essentials.Permissions;

/**
 * Removes every living entity that is not a player, in every world.
 */
public class ClearmobCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender.isOp() || sender.hasPermission(Permissions.clearmob)){
			int removed = 0;
			for(World w : Bukkit.getWorlds()){
				// Players are living entities too, so the instanceof test is what keeps them; with
				// two zombies, a pig and two players online, three are removed.
				for(LivingEntity e : w.getLivingEntities()){
					if(!(e instanceof Player)){
						e.remove();
						removed++;
					}
				}
			}
			sender.sendMessage(ChatColor.GRAY + "Removed " + ChatColor.BLUE + removed + ChatColor.GRAY + " mobs!");
		}else{
			sender.sendMessage(ChatColor.GRAY + "You are not allowed to use " + ChatColor.BLUE + "/clearmobs" + ChatColor.GRAY + "!");
		}
		return true;
	}

}
