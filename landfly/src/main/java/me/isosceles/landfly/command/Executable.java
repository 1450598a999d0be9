/*
 * Defines the one-method contract that CMDHub calls on the handler it picked by command name.
 */
package me.isosceles.landfly.command;

import org.bukkit.command.CommandSender;

/**
 * One implementation per command.
 */
public interface Executable {
    /**
     * Gets the sender, label and args as CMDHub received them.
     */
    void execute(final CommandSender sender, final String label, final String[] args);
}
