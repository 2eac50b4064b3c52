/*
 * Turns & colour codes, as in "&7text", into Minecraft's section-sign codes.
 */
package com.minenia.gmail.utils;

import org.bukkit.ChatColor;

public class Utils {

    public static String cc(String string){
        return ChatColor.translateAlternateColorCodes('&', string);
    }
}
