/*
 * Holds one YAML file in memory: the constructor loads it (empty when absent), setters and getters
 * touch only that copy, and changes reach disk only through save, which prints an IOException
 * instead of throwing it.
 */
package de.calnovan;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class FileBuilder {

	private File file;
	private YamlConfiguration cfg;

	public FileBuilder(String folder, String fileName) {
		file = new File(folder, fileName);
		cfg = YamlConfiguration.loadConfiguration(file);
	}

	public boolean exist() {
		return file.exists();
	}

	public void setValue(String path, Object value) {
		cfg.set(path, value);
	}

	public String getString(String path) {
		return cfg.getString(path);
	}

	public long getLong(String path) {
		return cfg.getLong(path);
	}

	public boolean getBoolean(String path) {
		return cfg.getBoolean(path);
	}

	public void save() {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
