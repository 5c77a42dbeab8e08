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
	 * Points the shared user and userFile at users/<uuid>.yml, creating it empty if missing; a file
	 * that cannot be read throws, so that nothing is saved over it.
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
			throw new IllegalStateException("Cannot read " + userFile, e);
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
