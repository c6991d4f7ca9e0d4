/*
 * Changes game modes. The first argument picks the mode, case-insensitively, by name or number:
 * survival/0, creative/1, adventure/2, spectator/3. A player sender with one argument changes
 * their own mode under "Basics.gamemode", and with two or more the second argument names an online
 * target under "Basics.gamemode.others". A non-player sender must give both mode and target. The
 * same four-way mapping is written out three times, so any change to the accepted names has to be
 * made in each copy.
 */
package me.Velroria.Basics.commands;

import me.Velroria.Basics.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_gamemode implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (sender instanceof Player)
		{
			
			Player p = (Player) sender;
			
			if (args.length == 0)
			{
				
				// With no arguments, a permitted player gets the usage line and anyone else gets
				// the no-permission message.
				if (p.hasPermission("Basics.gamemode"))
				{
					
					p.sendMessage("§4Fehler: §c/gamemode <mode> [player]");
					
				} else
				{
					
					p.sendMessage(Main.noPermissions);
					
				}
				
			} else if (args.length == 1)
			{
				
				if (p.hasPermission("Basics.gamemode"))
				{
					
					// GM stays null only until a branch matches; the final else returns early, so
					// setGameMode is never reached with null.
					GameMode GM = null;
					
					// equalsIgnoreCase lets "SURVIVAL" or "Survival" match as well as "survival";
					// numbers are compared as text, so "00" matches nothing.
					if (args[0].equalsIgnoreCase("survival") || args[0].equalsIgnoreCase("0"))
					{
						
						GM = GameMode.SURVIVAL;
						
					} else if (args[0].equalsIgnoreCase("creative") || args[0].equalsIgnoreCase("1"))
					{
						
						GM = GameMode.CREATIVE;
						
					} else if (args[0].equalsIgnoreCase("adventure") || args[0].equalsIgnoreCase("2"))
					{
						
						GM = GameMode.ADVENTURE;
						
					} else if (args[0].equalsIgnoreCase("spectator") || args[0].equalsIgnoreCase("3"))
					{
						
						GM = GameMode.SPECTATOR;
						
					} else
					{
						
						sender.sendMessage("§4Fehler: §cDiesen Spielmodus gibt es nicht!");
						
						return true;
						
					}
					
					p.setGameMode(GM);
					p.sendMessage("§6Dein Spielmodus wurde geändert!");
					
				} else
				{
					
					p.sendMessage(Main.noPermissions);
					
				}
				
			} else
			{
				
				// The permission is checked before the mode is parsed, so a user without the
				// others permission gets the no-permission message even for an invalid mode.
				// Arguments after the second are ignored.
				if (p.hasPermission("Basics.gamemode.others"))
				{
					
					GameMode GM = null;
					
					if (args[0].equalsIgnoreCase("survival") || args[0].equalsIgnoreCase("0"))
					{
						
						GM = GameMode.SURVIVAL;
						
					} else if (args[0].equalsIgnoreCase("creative") || args[0].equalsIgnoreCase("1"))
					{
						
						GM = GameMode.CREATIVE;
						
					} else if (args[0].equalsIgnoreCase("adventure") || args[0].equalsIgnoreCase("2"))
					{
						
						GM = GameMode.ADVENTURE;
						
					} else if (args[0].equalsIgnoreCase("spectator") || args[0].equalsIgnoreCase("3"))
					{
						
						GM = GameMode.SPECTATOR;
						
					} else
					{
						
						sender.sendMessage("§4Fehler: §cDiesen Spielmodus gibt es nicht!");
						
						return true;
						
					}
					
					// The target is looked up only after the mode is validated, so an invalid mode
					// is reported even when the player name is also wrong.
					Player t = Bukkit.getPlayer(args[1]);
					
					if (t == null)
					{
						
						sender.sendMessage("§4Fehler: §cDieser Spieler konnte nicht gefunden werden!");
						
						return true;
						
					}
					
					// If the target is the sender, that player receives both the confirmation and
					// the changed-mode message.
					t.setGameMode(GM);
					sender.sendMessage("§6Der Spielmodus von §c" + t.getDisplayName() + " §6wurde gewechselt!");
					t.sendMessage("§6Dein Spielmodus wurde geändert!");
					
				} else
				{
					
					p.sendMessage(Main.noPermissions);
					
				}
				
			}
			
		} else
		{
			
			// The non-player path needs both arguments and has no permission check; one argument
			// falls through to the usage line, where the player is required.
			if (args.length >= 2)
			{
				
				GameMode GM = null;
				
				if (args[0].equalsIgnoreCase("survival") || args[0].equalsIgnoreCase("0"))
				{
					
					GM = GameMode.SURVIVAL;
					
				} else if (args[0].equalsIgnoreCase("creative") || args[0].equalsIgnoreCase("1"))
				{
					
					GM = GameMode.CREATIVE;
					
				} else if (args[0].equalsIgnoreCase("adventure") || args[0].equalsIgnoreCase("2"))
				{
					
					GM = GameMode.ADVENTURE;
					
				} else if (args[0].equalsIgnoreCase("spectator") || args[0].equalsIgnoreCase("3"))
				{
					
					GM = GameMode.SPECTATOR;
					
				} else
				{
					
					sender.sendMessage("§4Fehler: §cDiesen Spielmodus gibt es nicht!");
					
					return true;
					
				}
				
				Player t = Bukkit.getPlayer(args[1]);
				
				if (t == null)
				{
					
					sender.sendMessage("§4Fehler: §cDieser Spieler konnte nicht gefunden werden!");
					
					return true;
					
				}
				
				t.setGameMode(GM);
				sender.sendMessage("§6Der Spielmodus von §c" + t.getDisplayName() + " §6wurde gewechselt!");
				t.sendMessage("§6Dein Spielmodus wurde geändert!");
				
			} else
			{
				
				sender.sendMessage("§4Fehler: §c/gamemode <mode> <player>");
				
			}
			
		}
		
		return true;
		
	}
	
}
