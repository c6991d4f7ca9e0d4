/*
 * Stand-in for Bukkit's JavaPlugin, not the real API: the base of a plug-in's main class. Its data
 * folder is plugins/<name>/ under the server's working directory.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin
{

	private PluginDescriptionFile description;
	private File configFile;
	private FileConfiguration config;

	/** Called by the stand-in server before onEnable, with what the plug-in's plugin.yml says. */
	public final void init(PluginDescriptionFile description)
	{
		this.description = description;
		this.configFile = new File(new File("plugins", description.getName()), "config.yml");
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public PluginDescriptionFile getDescription()
	{
		return description;
	}

	@Override
	public void reloadConfig()
	{
		config = YamlConfiguration.loadConfiguration(configFile);
	}

	/** Copies config.yml out of the plug-in jar into the data folder, unless one is there. */
	@Override
	public void saveDefaultConfig()
	{
		if (configFile.exists())
			return;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml"))
		{
			if (in == null)
				throw new IllegalArgumentException("The plug-in jar holds no config.yml");
			configFile.getParentFile().mkdirs();
			Files.copy(in, configFile.toPath());
		} catch (IOException e) {throw new UncheckedIOException(e);}
	}

}
