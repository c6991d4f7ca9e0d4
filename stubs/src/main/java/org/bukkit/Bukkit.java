/*
 * Stand-in for the Bukkit API's static entry point, not the real API: it answers from the state of
 * the stand-in server, standin.Server.
 */
package org.bukkit;

import java.util.Locale;
import java.util.UUID;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

import standin.Server;

public final class Bukkit
{

	public static PluginManager getPluginManager()
	{
		return Server.pluginManager;
	}

	/** Null for a name that no plugin.yml declares. */
	public static PluginCommand getPluginCommand(String name)
	{
		return Server.commands.get(name.toLowerCase(Locale.ROOT));
	}

	/** The online player of that name, ignoring case, else null. */
	public static Player getPlayer(String name)
	{
		return Server.players.get(name.toLowerCase(Locale.ROOT));
	}

	/** The online player with that UUID, else null. */
	public static Player getPlayer(UUID uuid)
	{
		return Server.players.values().stream().filter(player -> player.getUniqueId().equals(uuid)).findFirst().orElse(null);
	}

	public static OfflinePlayer getOfflinePlayer(String name)
	{
		Player online = getPlayer(name);
		return online != null ? online : new OfflinePlayer(name);
	}

}
