/*
 * Handles /msg. A permitted player sends the words after the target name to one online player. The
 * line is shown to both, and each is recorded as the other's latest partner in a static map that
 * CMD_retry reads to reply.
 */
package me.Velroria.Basics.commands;

import java.util.HashMap;
import java.util.Map;

import me.Velroria.Basics.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_msg implements CommandExecutor
{
	
	/**
	 * Shared with CMD_retry. Each player maps to the player they last exchanged a message with,
	 * stored in both directions; this class only replaces entries and never clears them outright.
	 */
	public static Map<Player, Player> lastChat = new HashMap<Player, Player>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if (sender.hasPermission("Basics.msg"))
		{
			if (sender instanceof Player)
			{
				Player player = (Player) sender;
				
				if (args.length >= 2)
				{
					if (Bukkit.getPlayer(args[0]) != null)
					{
						Player target = Bukkit.getPlayer(args[0]);
						
						String msg = "";
						// Joins args from index 1, each followed by a space, e.g. [Bob, hi, there]
						// gives "hi there ".
						for (int i = 1; args.length > i; i++)
						{
							msg = msg + args[i] + " ";
						}
						
						// Compared by name, so messaging yourself is rejected before anything is
						// sent or recorded.
						if (player.getName().equals(target.getName()))
						{
							player.sendMessage("§4Fehler: §cDu kannst keine selbstgespräche führen!");
							return true;
						}
						
						player.sendMessage("§8[§6" + player.getDisplayName() + " §8>> §6" + target.getDisplayName() + "§8] §7" + msg);
						target.sendMessage("§8[§6" + player.getDisplayName() + " §8>> §6" + target.getDisplayName() + "§8] §7" + msg);
						
						// Old entries for both sides are dropped, then each is mapped to the
						// other, so a reply from either side reaches this partner.
						if (lastChat.containsKey(player))
							lastChat.remove(player);
						if (lastChat.containsKey(target))
							lastChat.remove(target);
						
						lastChat.put(player, target);
						lastChat.put(target, player);
					}else{
						sender.sendMessage("§4Fehler: §cDieser Spieler konnte nicht gefunden werden!");
					}
				}else{
					sender.sendMessage("§4Fehler: §c/msg <player> <message>");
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
