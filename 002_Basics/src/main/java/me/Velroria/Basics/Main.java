package me.Velroria.Basics;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point; it holds the shared messages and the static plugin handle that the other
 * classes read.
 */
public class Main extends JavaPlugin {
	
	public static String noPermissions = "§4Fehler: §cDazu hast du keine Rechte!";
	public static String onlyPlayers = "";
	/**
	 * This is assigned in onEnable before PluginManager.load(), which reads it right away.
	 */
	public static Plugin instance;

	@Override
	public void onEnable() {

		instance = this;
		PluginManager.load();
		System.out.println("[Basics] Plugin erfolgreich geladen, v" + this.getDescription().getVersion());

	}

	@Override
	public void onDisable() {

	}
	
}
