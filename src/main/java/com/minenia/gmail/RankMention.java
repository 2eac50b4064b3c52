/*
 * On enable, looks up the registered Permission service and stores it in a static field, then
 * registers a player event listener and the togglementionsound command executor.
 */
package com.minenia.gmail;

import com.minenia.gmail.commands.ToggleMentionSound;
import com.minenia.gmail.listeners.PlayerListener;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.plugin.java.JavaPlugin;

public class RankMention extends JavaPlugin {

    public static Permission perms;

    @Override
    public void onEnable(){
        // If no Permission service is registered, getRegistration returns null and enabling fails
        // here.
        perms = getServer().getServicesManager().getRegistration(Permission.class).getProvider();
        getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
        getCommand("togglementionsound").setExecutor(new ToggleMentionSound(this));
    }
}
