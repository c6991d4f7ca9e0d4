/* Stand-in for Bukkit's ConfigurationSection, not the real API: a map of keys within a file. */
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection
{

	/** The keys of this section; deep adds those of the sections below, as dotted paths. */
	Set<String> getKeys(boolean deep);

}
