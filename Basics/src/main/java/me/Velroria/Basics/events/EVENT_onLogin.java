/*
 * Refuses login to banned players: when banManager holds a reason for the player's UUID, the
 * result becomes KICK_BANNED and the reason is shown, with &-color codes translated and &p or &P
 * as line breaks.
 */
package me.Velroria.Basics.events;

import me.Velroria.Basics.utils.banManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class EVENT_onLogin implements Listener
{
    @EventHandler
    public void onLogin(PlayerLoginEvent e)
    {
        e.setKickMessage("§cUnbekannter Fehler");
        if (banManager.isBanned(e.getPlayer()))
        {
            e.setResult(PlayerLoginEvent.Result.KICK_BANNED);
            e.setKickMessage(ChatColor.translateAlternateColorCodes('&', banManager.getReason(e.getPlayer())).replaceAll("&p", "\n").replaceAll("&P", "\n"));
        }
    }
}
