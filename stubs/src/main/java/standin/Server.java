/*
 * Stand-in for a server that hosts Bukkit plug-ins, not a real server. It loads each jar in
 * ./plugins/ as a server does, then reads console lines from standard input until "stop" or the end
 * of input:
 *   join NAME             NAME logs in, unless a plug-in refuses the login
 *   op NAME               the online player NAME becomes an operator
 *   /COMMAND ARGS...      runs a command as the console
 *   NAME /COMMAND ARGS... runs a command as the online player NAME
 * What each sender is sent, and each change made to a player, prints a line.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Server
{

	public static PluginManager pluginManager = new PluginManager();
	/** Commands by name, and online players by their name in lower case. */
	public static final Map<String, PluginCommand> commands = new HashMap<>();
	public static final Map<String, Player> players = new HashMap<>();
	private static final List<JavaPlugin> plugins = new ArrayList<>();
	private static final World world = new World("world");
	private static final CommandSender console = new CommandSender()
	{
		@Override
		public void sendMessage(String message)
		{
			System.out.println("[console] " + message);
		}

		@Override
		public boolean hasPermission(String permission)
		{
			return true;
		}
	};

	public static void main(String[] args) throws Exception
	{
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars)
			load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
		{
			try
			{
				run(line);
			} catch (RuntimeException e) {e.printStackTrace();}
		}
		stop();
	}

	/** Loads the plug-in whose plugin.yml the loader holds: creates its main class, binds its commands, enables it. */
	public static void load(ClassLoader loader) throws Exception
	{
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(description);
		for (String name : description.getCommands())
			commands.put(name.toLowerCase(Locale.ROOT), new PluginCommand());
		plugins.add(plugin);
		plugin.onEnable();
	}

	/** Disables the plug-ins and forgets them, their commands, listeners and the online players. */
	public static void stop()
	{
		plugins.forEach(JavaPlugin::onDisable);
		plugins.clear();
		commands.clear();
		players.clear();
		pluginManager = new PluginManager();
	}

	/** Runs one console line. */
	public static void run(String line)
	{
		String[] words = line.trim().split("\\s+");
		boolean op = words.length == 2 && words[0].equals("op");
		if (words.length == 2 && words[0].equals("join"))
			join(words[1]);
		else if (words[0].startsWith("/"))
			command(console, words, 0);
		else if (op || words.length > 1 && words[1].startsWith("/"))
		{
			Player player = Bukkit.getPlayer(words[op ? 1 : 0]);
			if (player == null)
				System.out.println("No player is online by that name");
			else if (op)
			{
				player.setOp(true);
				System.out.println(player.getName() + " is now an operator");
			}
			else
				command(player, words, 1);
		}
		else
			System.out.println("Unknown command");
	}

	private static void join(String name)
	{
		Player player = new Player(name, world);
		PlayerLoginEvent event = new PlayerLoginEvent(player);
		pluginManager.callEvent(event);
		if (event.getResult() != PlayerLoginEvent.Result.ALLOWED)
		{
			System.out.println(name + " could not join: " + event.getKickMessage());
			return;
		}
		players.put(name.toLowerCase(Locale.ROOT), player);
		System.out.println(name + " joined");
	}

	private static void command(CommandSender sender, String[] words, int at)
	{
		String label = words[at].substring(1);
		PluginCommand command = Bukkit.getPluginCommand(label);
		if (command == null)
			System.out.println("Unknown command");
		else
			command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
	}

}
