/*
 * Handles /teleport and picks the mode purely by argument count. None prints usage. One moves the
 * sender to a player, and two moves a named player to another. Three moves the sender to block
 * coordinates in their own world. Four or more move a named player to coordinates. Self-teleports
 * need Basics.teleport and a player sender, while moving others needs Basics.teleport.others and
 * also works from the console.
 */
package me.Velroria.Basics.commands;

import me.Velroria.Basics.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_teleport implements CommandExecutor
{

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (args.length == 0)
		{
			if (sender.hasPermission("Basics.teleport"))
			{
				if (sender instanceof Player)
				{
					// A player may leave out the first name, but the console must give it, hence
					// the two usage texts.
					sender.sendMessage("§4Fehler: §c/teleport [player] <location/player>");
				}else{
					sender.sendMessage("§4Fehler: §c/teleport <player> <location/player>");
				}
			}else{
				sender.sendMessage(Main.noPermissions);
				return true;
			}
		}else if (args.length == 1)
		{
			if (sender.hasPermission("Basics.teleport"))
			{
				if (sender instanceof Player)
				{
					// Looks up an online player by name; the result is null if none matches.
					Player t = Bukkit.getPlayer(args[0]);
					
					if (t == null)
					{
						sender.sendMessage("§4Fehler: §cDieser Spieler konnte nicht gefunden werden!");
						return true;
					}
					
					((Player)sender).teleport(t);
					sender.sendMessage("§6Du wurdest zu §c" + t.getDisplayName() + " §6teleportiert!");
				}else{
					sender.sendMessage("§4Fehler: §c/teleport <player> <location/player>");
				}
			}else{
				sender.sendMessage(Main.noPermissions);
				return true;
			}
		}else if (args.length == 2)
		{
			// The sender need not be a player here, since both sides are looked up by name.
			if (sender.hasPermission("Basics.teleport.others"))
			{
				Player from = Bukkit.getPlayer(args[0]);
				Player to = Bukkit.getPlayer(args[1]);
				
				// Either lookup failing gives the same message, which does not say which name was
				// wrong.
				if (to == null || from == null)
				{
					sender.sendMessage("§4Fehler: §cDieser Spieler konnte nicht gefunden werden!");
					return true;
				}
				
				from.teleport(to);
				from.sendMessage("§6Du wurdest zu §c" + to.getDisplayName() + " §6teleportiert!");
				sender.sendMessage("§6Der Spieler §c" + from.getDisplayName() + " §6wurde zu §c" + to.getDisplayName() + " §6teleportiert!");
			}else{
				sender.sendMessage(Main.noPermissions);
				return true;
			}
		}else if (args.length == 3)
		{
			if (sender.hasPermission("Basics.teleport"))
			{
				if (sender instanceof Player)
				{
					int X;
					int Y;
					int Z;
					
					// If any of the three fails to parse, e.g. "10.5" or "~", the command stops
					// and echoes all three values. Integer.parseInt accepts whole numbers only.
					try {
						X = Integer.parseInt(args[0]);
						Y = Integer.parseInt(args[1]);
						Z = Integer.parseInt(args[2]);
					}catch (Exception e) {
						sender.sendMessage("§4Fehler: §cDie Kordinaten §4" + args[0] + "§c, §4" + args[1] + "§c, §4" + args[2] + " §csind ungültig!");
						return true;
					}
					
					// Keeps the sender's world and uses whole-number coordinates, e.g. 10 64 -5
					// gives x=10.0, y=64.0, z=-5.0. Yaw and pitch are 0 because this constructor
					// takes none.
					Location to = new Location(((Player) sender).getLocation().getWorld(), X, Y, Z);
					((Player) sender).teleport(to);
					
					sender.sendMessage("§6Du wurdest teleportiert!");
				}else{
					sender.sendMessage("§4Fehler: §c/teleport <player> <location/player>");
				}
			}else{
				sender.sendMessage(Main.noPermissions);
				return true;
			}
		}else{
			// Reached for four or more arguments; anything after args[3] is ignored.
			if (sender.hasPermission("Basics.teleport.others"))
			{
				Player from = Bukkit.getPlayer(args[0]);
				
				if (from == null)
				{
					sender.sendMessage("§4Fehler: §cDieser Spieler konnte nicht gefunden werden!");
					return true;
				}
				
				int X;
				int Y;
				int Z;
				
				try {
					X = Integer.parseInt(args[1]);
					Y = Integer.parseInt(args[2]);
					Z = Integer.parseInt(args[3]);
				}catch (Exception e) {
					sender.sendMessage("§4Fehler: §cDie Kordinaten §4" + args[1] + "§c, §4" + args[2] + "§c, §4" + args[3] + " §csind ungültig!");
					return true;
				}
				
				// Uses the moved player's own world, not the sender's, which also lets the console
				// use this mode.
				Location to = new Location(from.getLocation().getWorld(), X, Y, Z);
				from.teleport(to);
				
				sender.sendMessage("§6Der Spieler §c" + from.getDisplayName() + " §6wurde teleportiert!");
				from.sendMessage("§6Du wurdest teleportiert!");
			}else{
				sender.sendMessage(Main.noPermissions);
				return true;
			}
		}
		// Every path returns true, so Bukkit never adds the usage string from the plugin
		// description on top of these messages.
		return true;
	}
	
}
