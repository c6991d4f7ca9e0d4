/*
 * Stand-in for Bukkit's OfflinePlayer, not the real API: a player known by name, whose UUID is the
 * one an offline-mode server gives that name, so it is also the UUID the player has on joining.
 */
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class OfflinePlayer
{

	private final String name;
	private final UUID uuid;

	public OfflinePlayer(String name)
	{
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public String getName()
	{
		return name;
	}

	public UUID getUniqueId()
	{
		return uuid;
	}

}
