/*
 * Kicks an online player after a "basics.kick" permission check. One argument kicks with a fixed
 * message. Two or more arguments join the rest into a reason, translate its & colour codes and
 * turn &p and &P into line breaks. Each branch returns early, so the final usage line is reached
 * only when no arguments are given.
 */
package me.Velroria.Basics.commands;

import me.Velroria.Basics.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_kick implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (!(sender.hasPermission("basics.kick")))
		{
			
			sender.sendMessage(Main.noPermissions);
			
			return true;
			
		}
		
		if (args.length == 1)
		{
			
			Player t = Bukkit.getPlayer(args[0]);
			
			if (t == null)
			{
				
				sender.sendMessage("§4Fehler: §cDieser Spieler konnte nicht gefunden werden!");
				
				return true;
				
			} else
			{
				
				t.kickPlayer("§cDu wurdest vom Server gekickt!");
				sender.sendMessage("§6Der Spieler §c" + t.getDisplayName() + " §6wurde gekickt.");
				
				return true;
				
			}
			
		}
		
		if (args.length >= 2)
		{
			
			Player t = Bukkit.getPlayer(args[0]);
			
			if (t == null)
			{
				
				sender.sendMessage("§4Fehler: §cDieser Spieler konnte nicht gefunden werden!");
				
				return true;
				
			}
			
			String message = "";
			
			// Joins the arguments after the name with spaces; for example ["Steve", "spam",
			// "&cnow"] gives "spam &cnow " before translation.
			int i = 1;
			while(args.length > i)
			{
				
				message = message + args[i] + " ";
				
				i++;
				
			}
			
			// &p and &P in the reason become line breaks
			message = ChatColor.translateAlternateColorCodes('&', message);
			// Colour translation runs first and converts & only before a valid code character; p
			// is not one, so "&p" survives to be replaced here. For example "Bye&pSee you" becomes
			// "Bye\n See you", while "&P" yields a line break with no following space.
			message = message.replaceAll("&p", "\n ");
			message = message.replaceAll("&P", "\n");
			
			t.kickPlayer(message);
			sender.sendMessage("§6Der Spieler §c" + t.getDisplayName() + " §6wurde gekickt.");
			
			return true;
			
		}
		
		// Reached only with zero arguments, because both branches above return.
		sender.sendMessage("§4Fehler: §c/kick <player> [reason]");
		
		return true;
		
	}
	
}
