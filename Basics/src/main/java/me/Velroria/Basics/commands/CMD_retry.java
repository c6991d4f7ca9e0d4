/*
 * Handles /retry, a reply to the sender's latest /msg partner read from CMD_msg.lastChat. All
 * arguments become the message, which is shown to both players. The pair is then recorded again,
 * so later replies keep going between the same two players.
 */
package me.Velroria.Basics.commands;

import me.Velroria.Basics.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_retry implements CommandExecutor
{
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		// Checked before permission and sender type, so even the console or an unpermitted sender
		// gets the usage text when no arguments are given.
		if (args.length == 0)
		{
			sender.sendMessage("§4Fehler: §c/retry <message>");
			return true;
		}
		
		// Uses the same Basics.msg permission as /msg, not a separate one.
		if (sender.hasPermission("Basics.msg"))
		{
			if (sender instanceof Player)
			{
				Player player = (Player) sender;
				
				if (!CMD_msg.lastChat.containsKey(player))
				{
					player.sendMessage("§4Fehler: §cDieser Spieler konnte nicht gefunden werden!");
					return true;
				}
				
				// The partner is looked up among the online players, so one who has logged out is
				// not found and one who has logged in again is reached.
				if (Bukkit.getPlayer(CMD_msg.lastChat.get(player).getUniqueId()) != null)
				{
					Player target = Bukkit.getPlayer(CMD_msg.lastChat.get(player).getUniqueId());

					String msg = "";
					// Unlike /msg, joining starts at index 0, because there is no target name
					// argument.
					for (int i = 0; args.length > i; i++)
					{
						msg = msg + args[i] + " ";
					}
					
					player.sendMessage("§8[§6" + player.getDisplayName() + " §8>> §6" + target.getDisplayName() + "§8] §7" + msg);
					target.sendMessage("§8[§6" + player.getDisplayName() + " §8>> §6" + target.getDisplayName() + "§8] §7" + msg);

					// Also drops the partner as recorded, a stale object if they logged in again.
					CMD_msg.lastChat.remove(CMD_msg.lastChat.get(player));
					if (CMD_msg.lastChat.containsKey(player))
						CMD_msg.lastChat.remove(player);
					if (CMD_msg.lastChat.containsKey(target))
						CMD_msg.lastChat.remove(target);
					
					CMD_msg.lastChat.put(player, target);
					CMD_msg.lastChat.put(target, player);
				}else{
					// The partner has logged out: the pair is dropped in both directions.
					CMD_msg.lastChat.remove(CMD_msg.lastChat.remove(player));
					player.sendMessage("§4Fehler: §cDieser Spieler konnte nicht gefunden werden!");
				}
			}else{
				sender.sendMessage(Main.onlyPlayers);
			}
		}else{
			sender.sendMessage(Main.noPermissions);
		}
		return true;
	}
	
}
