/*
 * Stand-in for Bukkit's FileConfiguration, not the real API: nested maps of values, where a dotted
 * path such as "a.b" names key b in section a.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;

public abstract class FileConfiguration
{

	protected Map<String, Object> root = new LinkedHashMap<>();

	/**
	 * Abstract in this stub; Bukkit's FileConfiguration implements load(File) itself, reading the
	 * file and passing its text to loadFromString.
	 */
	public abstract void load(File file) throws IOException, InvalidConfigurationException;

	public abstract void save(File file) throws IOException;

	/** Sets the value at the path, making the sections on the way; null removes the key. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value)
	{
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++)
		{
			if (!(section.get(keys[i]) instanceof Map))
			{
				if (value == null)
					return;
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		if (value == null)
			section.remove(keys[keys.length - 1]);
		else
			section.put(keys[keys.length - 1], value);
	}

	public String getString(String path)
	{
		return getString(path, null);
	}

	public String getString(String path, String def)
	{
		Object value = get(path);
		return value == null || value instanceof Map ? def : String.valueOf(value);
	}

	public ConfigurationSection getConfigurationSection(String path)
	{
		Object value = get(path);
		return value instanceof Map ? deep -> keys((Map<?, ?>) value, "", deep, new LinkedHashSet<>()) : null;
	}

	private Object get(String path)
	{
		Object node = root;
		for (String key : path.split("\\."))
		{
			if (!(node instanceof Map))
				return null;
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}

	private static Set<String> keys(Map<?, ?> section, String prefix, boolean deep, Set<String> into)
	{
		for (Map.Entry<?, ?> entry : section.entrySet())
		{
			into.add(prefix + entry.getKey());
			if (deep && entry.getValue() instanceof Map)
				keys((Map<?, ?>) entry.getValue(), prefix + entry.getKey() + ".", true, into);
		}
		return into;
	}

}
