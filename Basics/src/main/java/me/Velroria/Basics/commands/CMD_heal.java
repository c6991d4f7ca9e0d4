/*
 * Sets health and food level to 20 for the sender or a named online player. Unlike feed it changes
 * health as well as hunger. Permissions follow the same split: "Basics.heal" for self,
 * "Basics.heal.others" for a target. A non-player sender must name a target and is not
 * permission-checked.
 */
package me.Velroria.Basics.commands;

import me.Velroria.Basics.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_heal implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (sender instanceof Player)
		{

			Player p = (Player) sender;
			
			if (args.length == 0)
			{
				
				if (p.hasPermission("Basics.heal"))
				{
					
					// Health is set before food, and both are set on every successful heal.
					p.setHealth(20);
					p.setFoodLevel(20);
					p.sendMessage("§6Du wurdest geheilt!");
					
				} else
				{
					
					p.sendMessage(Main.noPermissions);
					
				}
				
			} else
			{
				
				// Any non-zero argument count is treated as naming a target; only args[0] is used.
				if (p.hasPermission("Basics.heal.others"))
				{
					
					Player t = Bukkit.getPlayer(args[0]);
					
					if (t == null)
					{
						
						sender.sendMessage("§4Fehler: §cDieser Spieler konnte nicht gefunden werden!");
						
					} else
					{
						
						t.setHealth(20);
						t.setFoodLevel(20);
						t.sendMessage("§6Du wurdest geheilt!");
						// Here p and sender are the same object, so the confirmation reaches the
						// issuing player.
						p.sendMessage("§6Der Spieler §c" + t.getDisplayName() + " §6wurde geheilt!");
						
					}
					
				} else
				{
					
					p.sendMessage(Main.noPermissions);
					
				}
				
			}
			
		} else
		{
			
			// The non-player path skips the permission check that players go through.
			if (args.length >= 1)
			{
				
				Player t = Bukkit.getPlayer(args[0]);
				
				if (t == null)
				{
					
					sender.sendMessage("§4Fehler: §cDieser Spieler konnte nicht gefunden werden!");
					
				} else
				{
					
					t.setHealth(20);
					t.setFoodLevel(20);
					t.sendMessage("§6Du wurdest geheilt!");
					sender.sendMessage("§6Der Spieler §c" + t.getDisplayName() + " §6wurde geheilt!");
					
				}
				
			} else
			{
				
				sender.sendMessage("§4Fehler: §c/heal <player>");
				
			}
			
		}
		
		// Returns true on every path, so Bukkit never adds its own usage text.
		return true;
		
	}
	
}
