/* Stand-in for Bukkit's PlayerLoginEvent, not the real API: a player asking to join. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent
{

	public enum Result
	{
		/**
		 * Bukkit's Result also has KICK_FULL, KICK_WHITELIST and KICK_OTHER, absent here.
		 */
		ALLOWED, KICK_BANNED
	}

	private final Player player;
	private Result result = Result.ALLOWED;
	private String kickMessage = "";

	public PlayerLoginEvent(Player player)
	{
		this.player = player;
	}

	public Player getPlayer()
	{
		return player;
	}

	public Result getResult()
	{
		return result;
	}

	public void setResult(Result result)
	{
		this.result = result;
	}

	public String getKickMessage()
	{
		return kickMessage;
	}

	public void setKickMessage(String kickMessage)
	{
		this.kickMessage = kickMessage;
	}

}
