/*
 * Dispatches a command by name, ignoring case, to its Executable; only fly is mapped, and any
 * other name does nothing.
 */
package me.isosceles.landfly.command;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CMDHub {
    public CMDHub(final CommandSender sender, final Command cmd, final String label, final String[] args) {
        Executable exe = null;
        if(cmd.getName().equalsIgnoreCase("fly")) {
      	  exe = new flyCMD();
        }
        if(exe != null) {
      	  exe.execute(sender,label,args);
        }
    }
}
