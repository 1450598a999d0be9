package me.isosceles.landfly.utils;

import org.bukkit.ChatColor;

public class Utils {
	
	/**
	 * @param s String
	 * @return Formats color codes.
	 */
	public static String color(String s) {
		// Turns & codes into colour codes; for example, "&cHi" becomes red "Hi".
		return ChatColor.translateAlternateColorCodes('&', s);
	}
	
	
	/**
	 * @return A target arrow character.
	 */
	public static String arrow() {
		return "»";
	}

}
