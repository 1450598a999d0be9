package me.isosceles.landfly.command;

import org.bukkit.command.CommandSender;

/**
 * One implementation per command. Here string is the label used and strings holds the arguments.
 */
public interface Executable {
    void execute(final CommandSender sender, final String string, final String[] strings);
}
