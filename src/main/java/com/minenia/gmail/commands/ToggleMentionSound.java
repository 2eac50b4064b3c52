/*
 * Flips the calling player's mention-sound flag under Players.<uuid>.Mention in the plugin config,
 * saves it and reports the new state. The chat listener reads the same key, where true means
 * sounds are off.
 */
package com.minenia.gmail.commands;

import com.minenia.gmail.RankMention;
import com.minenia.gmail.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ToggleMentionSound implements CommandExecutor {

    private RankMention main;

    public ToggleMentionSound(RankMention main){
        this.main = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player){
            Player player = (Player) sender;
            // getBoolean returns false for a missing key, so a player with no entry lands here and
            // has sounds turned off.
            if(!main.getConfig().getBoolean("Players." + player.getUniqueId().toString() + ".Mention")){
                main.getConfig().set("Players." + player.getUniqueId().toString() + ".Mention", true);
                main.saveConfig();
                player.sendMessage(Utils.cc("&8[&cRankMention&8]&7 Successfully disabled mention sounds."));
                return true;
            }else if(main.getConfig().getBoolean("Players." + player.getUniqueId().toString() + ".Mention")){
                main.getConfig().set("Players." + player.getUniqueId().toString() + ".Mention", false);
                main.saveConfig();
                player.sendMessage(Utils.cc("&8[&cRankMention&8]&7 Successfully enabled mention sounds."));
                return true;
            }
            return true;
        }
        // Senders other than players only get a refusal, and returning true keeps Bukkit from
        // printing the command's usage text.
        sender.sendMessage(Utils.cc("&8[&cRankMention&8]&7 You cannot disable mention sounds."));
        return true;
    }
}
