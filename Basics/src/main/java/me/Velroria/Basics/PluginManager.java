/*
 * Performs one-time startup wiring, called from Main.onEnable only after Main.instance is set. It
 * reloads and seeds the config, registers the login listener, binds each command name to a fresh
 * executor, and finally loads the ban files through banManager. Executors and the listener are
 * created once here and reused for every invocation.
 */
package me.Velroria.Basics;

import me.Velroria.Basics.commands.CMD_ban;
import me.Velroria.Basics.commands.CMD_banlist;
import me.Velroria.Basics.commands.CMD_feed;
import me.Velroria.Basics.commands.CMD_gamemode;
import me.Velroria.Basics.commands.CMD_heal;
import me.Velroria.Basics.commands.CMD_kick;
import me.Velroria.Basics.commands.CMD_msg;
import me.Velroria.Basics.commands.CMD_retry;
import me.Velroria.Basics.commands.CMD_teleport;
import me.Velroria.Basics.commands.CMD_unban;
import me.Velroria.Basics.events.EVENT_onLogin;
import me.Velroria.Basics.utils.banManager;

import org.bukkit.Bukkit;

public class PluginManager
{

	public static void load()
	{
		Main.instance.reloadConfig();
		// saveDefaultConfig writes the bundled config only when no file exists on disk, so an
		// edited config is left untouched.
		Main.instance.saveDefaultConfig();
		registerEvents();
		registerCommands();
		banManager.loadBanFiles();
	}// END
	
	private static void registerEvents()
	{
		Bukkit.getPluginManager().registerEvents(new EVENT_onLogin(), Main.instance);
	}// END
	
	private static void registerCommands()
	{
		// getPluginCommand returns null for a name not declared in the plugin description, so each
		// name here must match a declared command or setExecutor throws and aborts the rest of
		// startup.
		Bukkit.getPluginCommand("heal").setExecutor(new CMD_heal());
		Bukkit.getPluginCommand("feed").setExecutor(new CMD_feed());
		Bukkit.getPluginCommand("gamemode").setExecutor(new CMD_gamemode());
		Bukkit.getPluginCommand("kick").setExecutor(new CMD_kick());
		Bukkit.getPluginCommand("ban").setExecutor(new CMD_ban());
		Bukkit.getPluginCommand("unban").setExecutor(new CMD_unban());
		Bukkit.getPluginCommand("msg").setExecutor(new CMD_msg());
		Bukkit.getPluginCommand("retry").setExecutor(new CMD_retry());
		Bukkit.getPluginCommand("banlist").setExecutor(new CMD_banlist());
		Bukkit.getPluginCommand("teleport").setExecutor(new CMD_teleport());
	}// END
	
}
