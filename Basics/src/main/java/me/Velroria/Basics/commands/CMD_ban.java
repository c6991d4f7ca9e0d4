/*
 * Bans a player by name: after a "Basics.ban" permission check it resolves the first argument to
 * an offline player, passes that player and a reason string to banManager.banPlayer, and sends the
 * name back to the sender. With exactly one argument a fixed reason is used, with two or more the
 * remaining arguments form the reason, and with none the usage line is shown.
 */
package me.Velroria.Basics.commands;

import me.Velroria.Basics.Main;
import me.Velroria.Basics.utils.banManager;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMD_ban implements CommandExecutor {
	
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (sender.hasPermission("Basics.ban"))
		{
			
			if (args.length == 1)
			{
				
				// The lookup is by name through the offline-player API, so the target need not be
				// online to be banned.
				OfflinePlayer t = Bukkit.getOfflinePlayer(args[0]);
				
				if (t == null)
				{
					
					sender.sendMessage("§4Fehler: §cDieser Spieler konnte nicht gefunden werden!");
					
					return true;
					
				}
				
	    		banManager.banPlayer(t, "&cDu wurdest vom Server gebannt!");
	    		
	    		sender.sendMessage("§6Der Spieler §c" + t.getName() + " §6wurde gebannt!");
				
			} else if (args.length >= 2)
			{
				
				OfflinePlayer t = Bukkit.getOfflinePlayer(args[0]);
				
				if (t == null)
				{
					
					sender.sendMessage("§4Fehler: §cDieser Spieler konnte nicht gefunden werden!");
					
					return true;
					
				}
				
				String message = "";
				
				// Joins every argument from index 1 on, each followed by a space; for example
				// ["Steve", "griefing", "spawn"] gives "griefing spawn " with a trailing space.
				int i = 1;
				while (args.length > i)
				{
					
					message = message + args[i] + " ";
					i++;
					
				}
				
	    		banManager.banPlayer(t, message);
	    		
	    		sender.sendMessage("§6Der Spieler §c" + t.getName() + " §6wurde gebannt!");
	    		
			} else
			{
				
				sender.sendMessage("§4Fehler: §c/ban <player> [reason]");
				
			}
			
		} else
		{
			
			sender.sendMessage(Main.noPermissions);
			
		}
		
		// Always returning true keeps Bukkit from printing the command's registered usage text,
		// since every outcome is already reported by a message here.
		return true;
		
	}
	
}
