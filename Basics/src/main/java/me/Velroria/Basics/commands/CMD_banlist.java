/*
 * Lists banned players: after a "Basics.banlist" permission check it makes sure
 * plugins/Basics/banned_players.yml exists, loads it, walks the direct keys under "banned_names"
 * and collects the value stored for each key, then sends a count line and a comma-separated list.
 * The keys come from the file loaded here, while the values are read through banManager.cfg.
 */
package me.Velroria.Basics.commands;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.Velroria.Basics.Main;
import me.Velroria.Basics.utils.banManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class CMD_banlist implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (sender.hasPermission("Basics.banlist"))
		{
			
			File f = new File("plugins/Basics/banned_players.yml");
			
			// A missing file is created empty so the load below has something to read; a failure
			// to create it is only printed.
			if (!f.exists())
			{
				
				try {
					f.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
				
			}
			
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(f);
			
			try {
				cfg.load(f);
			} catch (IOException | InvalidConfigurationException e) {
				e.printStackTrace();
			}
			
			List<String> list = new ArrayList<>();
			
			// If "banned_names" is absent, getConfigurationSection returns null, the exception is
			// swallowed and the list stays empty, so the sender sees a count of 0 and a blank
			// line.
			try
			{
				
				for (String x : cfg.getConfigurationSection("banned_names").getKeys(false))
				{
					
					list.add(banManager.cfg.getString("banned_names." + x));
					
				}
				
			} catch (Exception e) {}
			
			// List.toString gives "[a, b]". Stripping the brackets leaves "a, b", and the
			// recolouring below turns that into "§ca§6, §cb".
			String message = list.toString();
			
			message = message.replace("[", "");
			message = message.replace("]", "");
			
			sender.sendMessage("§6Es sind momentan §c" + list.size() + " §6Spieler gebannt!");
			sender.sendMessage("§c" + message.replaceAll(", ", "§6, §c"));
			
		} else
		{
			
			sender.sendMessage(Main.noPermissions);
			
		}
		
		return true;
		
	}
	
}
