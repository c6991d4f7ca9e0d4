/*
 * Keeps bans in plugins/Basics/banned_players.yml, keyed by player UUID: banned_players.<uuid>
 * holds the reason and banned_names.<uuid> the last known name. loadBanFiles must run before any
 * other method, because it creates the file if absent and fills the shared static cfg that the
 * others read and write. Each ban or unban writes the file at once through saveConfig. A ban also
 * kicks the player if they are online, turning &-codes into colors and &p or &P into line breaks.
 */
package me.Velroria.Basics.utils;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class banManager
{
    public static File banned_players;
    public static FileConfiguration cfg;

    public static void loadBanFiles()
    {
        banned_players = new File("plugins/Basics/banned_players.yml");

        // createNewFile throws IOException if the plugins/Basics folder is missing; the trace is
        // printed and loading still goes on.
        if(!banned_players.exists())
        {
            try
            {
                banned_players.createNewFile();
            } catch (IOException e) {e.printStackTrace();}
        }
        cfg = YamlConfiguration.loadConfiguration(banned_players);
    }

    public static void banPlayer(OfflinePlayer p, String reason)
    {
        cfg.set("banned_players." + getUUID(p), reason);
        cfg.set("banned_names." + getUUID(p), p.getName());
        saveConfig();
        // The lookup is by name because an OfflinePlayer may not be online; null means no online
        // player has that name, so nobody is kicked.
        if (Bukkit.getPlayer(p.getName()) != null)
        {Bukkit.getPlayer(p.getName()).kickPlayer(ChatColor.translateAlternateColorCodes('&', reason).replaceAll("&p", "\n").replaceAll("&P", "\n"));}
    }

    public static void banPlayer(Player p, String reason)
    {
        cfg.set("banned_players." + getUUID(p), reason);
        cfg.set("banned_names." + getUUID(p), p.getName());
        saveConfig();
        p.kickPlayer(ChatColor.translateAlternateColorCodes('&', reason).replaceAll("&p", "\n").replaceAll("&P", "\n"));
    }

    public static void unbanPlayer(OfflinePlayer p)
    {
        // Setting a path to null removes the key, so isBanned becomes false for this UUID.
        cfg.set("banned_players." + getUUID(p), null);
        cfg.set("banned_names." + getUUID(p), null);
        saveConfig();
    }

    public static void unbanPlayer(Player p)
    {
        cfg.set("banned_players." + getUUID(p), null);
        cfg.set("banned_names." + getUUID(p), null);
        saveConfig();
    }

    /**
     * Gives an empty string, not null, for a player with no ban.
     */
    public static String getReason(OfflinePlayer p)
    {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("banned_players." + getUUID(p), "")).replaceAll("&p", "\n").replaceAll("&P", "\n");
    }

    public static String getReason(Player p)
    {
        return ChatColor.translateAlternateColorCodes('&', cfg.getString("banned_players." + getUUID(p), "")).replaceAll("&p", "\n").replaceAll("&P", "\n");
    }

    public static boolean isBanned(OfflinePlayer p)
    {
        // A ban counts only if a reason string is stored; the name entry is not checked.
        if (cfg.getString("banned_players." + getUUID(p)) != null)
        {return true;}
        else
        {return false;}
    }

    public static boolean isBanned(Player p)
    {
        if (cfg.getString("banned_players." + getUUID(p)) != null)
        {return true;}
        else
        {return false;}
    }

    private static String getUUID(OfflinePlayer p)
    {
        return p.getUniqueId().toString();
    }

    private static String getUUID(Player p)
    {
        return p.getUniqueId().toString();
    }

    public static void saveConfig()
    {
        try
        {
            cfg.save(banned_players);
        } catch (IOException e) {e.printStackTrace();}
    }
}
