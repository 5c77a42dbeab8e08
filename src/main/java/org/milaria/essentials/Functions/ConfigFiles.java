/*
 * Creates configuration.yml in the plugin data folder if it is absent, then loads it as YAML.
 * Setup must run before getConfiguration or saveConfiguration, since both use fields that stay
 * null until then. Errors are printed, not thrown.
 */
package org.milaria.essentials.Functions;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.milaria.essentials.Core;

public class ConfigFiles {

	public Core c;

	public File configurationFile;
	public FileConfiguration configuration;

	public ConfigFiles(Core main) {
		this.c = main;
	}

	public void Setup() {
		setupConfigurationFile();
	}

	public FileConfiguration getConfiguration() {
		return this.configuration;
	}

	private void setupConfigurationFile() {
		configurationFile = new File(c.getDataFolder(), "configuration.yml");

		try {
			if (!configurationFile.exists()) {
				configurationFile.getParentFile().mkdirs();
				configurationFile.createNewFile();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// If loading fails, the configuration stays empty, and a later save writes that empty
		// content over the file.
		configuration = new YamlConfiguration();
		try {
			configuration.load(configurationFile);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void saveConfiguration() {
		try {
			configuration.save(configurationFile);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
