/*
 * Refills hunger by setting the food level to 20. A player with no arguments feeds themselves
 * under "Basics.feed", and a player naming a target needs "Basics.feed.others". A non-player
 * sender such as the console must name a target and gets no permission check. Targets are found
 * only among online players through Bukkit.getPlayer, and both the target and the sender are told
 * the result.
 */
package me.Velroria.Basics.commands;

import me.Velroria.Basics.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_feed implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (sender instanceof Player)
		{
			
			Player p = (Player) sender;
			
			if (args.length == 0)
			{
				
				if (p.hasPermission("Basics.feed"))
				{

					p.setFoodLevel(20);
					p.sendMessage("§6Dein Hunger wurde gestillt!");
					
				} else
				{
					
					p.sendMessage(Main.noPermissions);
					
				}
				
			} else
			{

				// Any non-zero argument count takes this branch; only args[0] is read and extra
				// arguments are ignored.
				if (p.hasPermission("Basics.feed.others"))
				{
					
					Player t = Bukkit.getPlayer(args[0]);
					
					if (t == null)
					{
						
						sender.sendMessage("§4Fehler: §cDieser Spieler konnte nicht gefunden werden!");
						
					} else
					{
						
						t.setFoodLevel(20);
						t.sendMessage("§6Dein Hunger wurde gestillt!");
						sender.sendMessage("§6Der Hunger des Spielers §c" + t.getDisplayName() + " §6wurde gestillt!");
						
					}
					
				} else
				{
					
					p.sendMessage(Main.noPermissions);
					
				}
				
			}
			
		} else
		{
			
			// The non-player path runs without any permission check.
			if (args.length >= 1)
			{
				
				Player t = Bukkit.getPlayer(args[0]);
				
				if (t == null)
				{
					
					sender.sendMessage("§4Fehler: §cDieser Spieler konnte nicht gefunden werden!");
					
				} else
				{
					
					t.setFoodLevel(20);
					t.sendMessage("§6Dein Hunger wurde gestillt!");
					sender.sendMessage("§6Der Hunger des Spielers §c" + t.getDisplayName() + " §6wurde gestillt!");
					
				}
				
			} else
			{
				
				sender.sendMessage("§4Fehler: §c/feed <player>");
				
			}
			
		}
		
		// Returns true on every path, so Bukkit's own usage text is never shown.
		return true;
		
	}

}
