package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

// Stand-in for Bukkit's FileConfiguration: the file's values, read by SnakeYAML, over the defaults.
public class FileConfiguration {
	final Map<String, Object> values = new HashMap<>();

	public FileConfiguration(InputStream defaults, File file) {
		try {
			load(defaults);
			if(file.exists()) {
				load(new FileInputStream(file));
			}
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	void load(InputStream in) throws IOException {
		try(InputStream i = in) {
			Map<String, Object> m = new Yaml().load(i);
			if(m != null) {
				values.putAll(m);
			}
		}
	}

	public FileConfiguration options() {
		return this;
	}

	/**
	 * The argument is ignored; in Bukkit, true copies the defaults into the saved file.
	 */
	public FileConfiguration copyDefaults(boolean copy) {
		return this;
	}

	public FileConfiguration copyHeader(boolean copy) {
		return this;
	}

	/**
	 * Keys are flat here; Bukkit resolves dotted paths into nested sections.
	 */
	public String getString(String key) {
		Object o = values.get(key);
		return o == null ? null : o.toString();
	}

	public int getInt(String key) {
		Object o = values.get(key);
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}

	public boolean getBoolean(String key) {
		return Boolean.TRUE.equals(values.get(key));
	}
}
