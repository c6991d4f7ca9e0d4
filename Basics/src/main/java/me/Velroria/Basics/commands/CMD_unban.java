/*
 * Lifts a ban: after a "Basics.unban" check it resolves the first argument to an offline player,
 * and only if banManager.isBanned reports that player as banned does it call unbanPlayer and
 * confirm. Otherwise it reports that the player is not banned. Extra arguments are ignored.
 */
package me.Velroria.Basics.commands;

import me.Velroria.Basics.Main;
import me.Velroria.Basics.utils.banManager;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMD_unban implements CommandExecutor {

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (sender.hasPermission("Basics.unban"))
		{
			
			if (args.length >= 1)
			{
				
				OfflinePlayer t = Bukkit.getOfflinePlayer(args[0]);
				
				// Checking first means a name that was never banned gets an error instead of a
				// false success message.
				if (banManager.isBanned(t))
				{
					
					banManager.unbanPlayer(t);
					
					sender.sendMessage("§6Der Spieler §c" + t.getName() + " §6wurde entbannt!");
					
				} else
				{
					
					sender.sendMessage("§4Fehler: §cDieser Spieler ist nicht gebannt!");
					
				}
				
			} else
			{
				
				sender.sendMessage("§4Fehler: §c/unban <player>");
				
			}
			
		} else
		{
			
			sender.sendMessage(Main.noPermissions);
			
		}
		
		return true;
		
	}
	
}
