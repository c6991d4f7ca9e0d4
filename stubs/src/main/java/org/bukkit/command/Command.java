/* Stand-in for Bukkit's Command, not the real API: what an executor is handed. */
package org.bukkit.command;

public abstract class Command
{
}
