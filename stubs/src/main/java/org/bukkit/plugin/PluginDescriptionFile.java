/* Stand-in for Bukkit's PluginDescriptionFile, not the real API: what a plugin.yml says. */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile
{

	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream in)
	{
		this.yaml = new Yaml().load(in);
	}

	public String getName()
	{
		// Missing key gives "null" here; Bukkit rejects a plugin.yml without name.
		return String.valueOf(yaml.get("name"));
	}

	public String getMain()
	{
		return String.valueOf(yaml.get("main"));
	}

	public String getVersion()
	{
		return String.valueOf(yaml.get("version"));
	}

	@SuppressWarnings("unchecked")
	public Set<String> getCommands()
	{
		return ((Map<String, Object>) yaml.getOrDefault("commands", Map.of())).keySet();
	}

}
