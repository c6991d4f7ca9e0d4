/*
 * Stand-in for Bukkit's Player, not the real API: a player of the stand-in server. What it is sent
 * while online and each change made to it print a line on the server console. Operators have every
 * permission, other players none.
 */
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

import standin.Server;

public class Player extends OfflinePlayer implements CommandSender
{

	private Location location;
	private boolean op;

	public Player(String name, World world)
	{
		super(name);
		this.location = new Location(world, 0, 0, 0);
	}

	public String getDisplayName()
	{
		return getName();
	}

	public Location getLocation()
	{
		return location;
	}

	public void teleport(Player target)
	{
		teleport(target.getLocation());
	}

	public void teleport(Location to)
	{
		location = to;
		System.out.println(getName() + " teleported to " + to);
	}

	public void setHealth(double health)
	{
		System.out.println(getName() + " health " + health);
	}

	public void setFoodLevel(int foodLevel)
	{
		System.out.println(getName() + " food level " + foodLevel);
	}

	public void setGameMode(GameMode mode)
	{
		System.out.println(getName() + " game mode " + mode);
	}

	public void kickPlayer(String message)
	{
		Server.players.values().remove(this);
		System.out.println(getName() + " kicked: " + message);
	}

	public void setOp(boolean op)
	{
		this.op = op;
	}

	@Override
	public void sendMessage(String message)
	{
		if (Server.players.containsValue(this))
			System.out.println("[" + getName() + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission)
	{
		return op;
	}

}
