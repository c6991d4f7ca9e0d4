/* Stand-in for Bukkit's YamlConfiguration, not the real API: a FileConfiguration kept as YAML. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration
{

	/** Loads the file; one that is missing gives an empty configuration, as does a bad one. */
	public static YamlConfiguration loadConfiguration(File file)
	{
		YamlConfiguration config = new YamlConfiguration();
		try
		{
			config.load(file);
		} catch (NoSuchFileException e) {
			// nothing saved yet
		} catch (IOException | InvalidConfigurationException e) {e.printStackTrace();}
		return config;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void load(File file) throws IOException, InvalidConfigurationException
	{
		Object data;
		try (Reader in = Files.newBufferedReader(file.toPath()))
		{
			data = new Yaml().load(in);
		} catch (YAMLException e) {throw new InvalidConfigurationException(e.getMessage());}
		if (data != null && !(data instanceof Map))
			throw new InvalidConfigurationException(file + " holds no YAML map");
		root = data == null ? new LinkedHashMap<>() : (Map<String, Object>) data;
	}

	@Override
	public void save(File file) throws IOException
	{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(root));
	}

}
