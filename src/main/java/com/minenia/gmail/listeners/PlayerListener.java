/*
 * Reacts to chat and join events using the config key the toggle command writes. On chat, each
 * permission group tagged as @group in the message gives every online member a notice and, unless
 * their Mention flag is true, a level-up sound. On join, a player with no entry is given Mention
 * true, so sounds start off.
 */
package com.minenia.gmail.listeners;

import com.minenia.gmail.RankMention;
import com.minenia.gmail.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerListener implements Listener {

    private RankMention main;

    public PlayerListener(RankMention main){
        this.main = main;
    }

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event){
        Player player = event.getPlayer();
        String message = event.getMessage().toLowerCase();
        for(String group : RankMention.perms.getGroups()){
            // Matching ignores case: "Hi @Admin" becomes "hi @admin" and matches group "Admin". A
            // player in two tagged groups gets one notice per group.
            if(message.contains("@" + group.toLowerCase())){
                for(Player all : Bukkit.getServer().getOnlinePlayers()){
                    if(RankMention.perms.playerInGroup(all, group)){
                        all.sendMessage(Utils.cc("&b" + player.getName() + "&7 has mentioned one of your ranks in chat!"));
                        if(!(main.getConfig().getBoolean("Players." + all.getUniqueId().toString() + ".Mention"))){
                            all.playSound(all.getLocation(), Sound.LEVEL_UP, 1, 1);
                        }
                    }
                }
            }
        }
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event){
        if(!main.getConfig().contains("Players." + event.getPlayer().getUniqueId().toString())){
            main.getConfig().set("Players." + event.getPlayer().getUniqueId().toString() + ".Mention", true);
            main.saveConfig();
        }
    }
}
