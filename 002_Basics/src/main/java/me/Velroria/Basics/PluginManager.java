package me.Velroria.Basics;

import me.Velroria.Basics.commands.CMD_ban;
import me.Velroria.Basics.commands.CMD_banlist;
import me.Velroria.Basics.commands.CMD_feed;
import me.Velroria.Basics.commands.CMD_gamemode;
import me.Velroria.Basics.commands.CMD_heal;
import me.Velroria.Basics.commands.CMD_kick;
import me.Velroria.Basics.commands.CMD_unban;
import me.Velroria.Basics.events.EVENT_onLogin;
import me.Velroria.Basics.utils.banManager;

import org.bukkit.Bukkit;

public class PluginManager {
	
	/**
	 * Startup sequence: config first, then listeners and command executors, then the ban files.
	 */
	public static void load()
	{

		// reloadConfig followed by saveDefaultConfig writes the bundled config.yml only when no
		// file exists yet.
		Main.instance.reloadConfig();
		Main.instance.saveDefaultConfig();
		registerEvents();
		registerCommands();
		banManager.loadBanFiles();
		
	}
	
	private static void registerEvents()
	{
		
		Bukkit.getPluginManager().registerEvents(new EVENT_onLogin(), Main.instance);
		
	}
	
	private static void registerCommands()
	{

		// getPluginCommand returns null for names not declared in plugin.yml, so every name here
		// must be declared there.
		Bukkit.getPluginCommand("heal").setExecutor(new CMD_heal());
		Bukkit.getPluginCommand("feed").setExecutor(new CMD_feed());
		Bukkit.getPluginCommand("gamemode").setExecutor(new CMD_gamemode());
		
		Bukkit.getPluginCommand("kick").setExecutor(new CMD_kick());
		
		Bukkit.getPluginCommand("ban").setExecutor(new CMD_ban());
		Bukkit.getPluginCommand("unban").setExecutor(new CMD_unban());
		Bukkit.getPluginCommand("banlist").setExecutor(new CMD_banlist());
		
	}
	
}
