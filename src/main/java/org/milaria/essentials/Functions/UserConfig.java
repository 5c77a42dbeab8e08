package org.milaria.essentials.Functions;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.milaria.essentials.Core;

public class UserConfig {

	Core c;

	public File userFile;
	public FileConfiguration user;

	public UserConfig(Core main) {
		this.c = main;
	}

	/**
	 * Points the shared user and userFile at users/<uuid>.yml, creating it empty if missing; load
	 * errors are printed and leave an empty configuration.
	 */
	public void check(Player p) {
		userFile = new File(c.getDataFolder() + File.separator + "users" + File.separator, p.getUniqueId().toString() + ".yml");

		try {
			if (!userFile.exists()) {
				userFile.getParentFile().mkdirs();
				userFile.createNewFile();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		user = new YamlConfiguration();
		try {
			user.load(userFile);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Saves whichever user check() loaded last; the player argument is not used.
	 */
	public void saveUser(Player p) {
		try {
			user.save(userFile);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
