/*
 * Executor for /pweather that returns false on every call, so Bukkit answers with the command's
 * registered usage text.
 */
package org.milaria.essentials.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class PweatherCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

}
