/*
 * Plugin entry point: on enable it stores itself in a static field for other classes to use, then
 * runs the shared startup that loads the config, registers listeners and commands, and reads the
 * ban files.
 */
package me.Velroria.Basics;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{

	public static String noPermissions = "§4Fehler: §cDazu hast du keine Rechte!";
	public static String onlyPlayers = "§4Fehler: §cDieses Kommando ist nur für Spieler!";
	public static Plugin instance;
	
	@Override
	public void onEnable()
	{
		// Must be set before PluginManager.load(), because load and its helpers read Main.instance
		// for config calls and listener registration.
		instance = this;
		PluginManager.load();
		System.out.println("[Basics] Plugin erfolgreich geladen, v" + this.getDescription().getVersion());
	}

	@Override
	public void onDisable()
	{
		
	}
	
}
