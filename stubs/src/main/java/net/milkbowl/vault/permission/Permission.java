// Stand-in for Vault: the plug-in is its own Permission; groups are lists of player names in its config.yml.
package net.milkbowl.vault.permission;

import org.bukkit.entity.Player;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

public class Permission extends JavaPlugin {

    @Override
    public void onEnable(){
        getServer().getServicesManager().register(Permission.class, this, this, ServicePriority.Normal);
    }

    public String[] getGroups(){
        return getConfig().getKeys(false).toArray(new String[0]);
    }

    public boolean playerInGroup(Player player, String group){
        // Reads exact names from config, unlike Vault, which asks the permission plugin.
        return getConfig().getStringList(group).contains(player.getName());
    }
}
