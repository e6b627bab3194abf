package net.selvalor.bosses.language;

import java.util.List;
import java.util.Locale;
import java.util.function.UnaryOperator;

import net.selvalor.crankedutils.utils.CC;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Every text of the plug-in. LanguageHandler sets each one from the language file, read under the
 * constant's name in lower case with dashes (MAX_BOSSES is "max-bosses").
 */
public enum Language {

    CBO_COMMAND_HELP,
    ADMIN_RELOADING,
    ADMIN_RELOADED,
    BOSS_DAMAGE_TITLE,
    BOSS_DAMAGE_LINE,
    SPAWN_BOSS_IN_WARZONE,
    TOO_MANY_BOSSES,
    MAX_BOSSES;

    /**
     * The raw text, '&' codes untranslated; a text of several lines holds them joined by "\n".
     */
    private String value;

    public String getPath() {
        return name().toLowerCase(Locale.ROOT).replace('_', '-');
    }

    public String getValue() {
        return value;
    }

    void setValue(String value) {
        this.value = value;
    }

    public void send(CommandSender sender) {
        send(sender, UnaryOperator.identity());
    }

    /**
     * The replacer fills the placeholders of each line; every line goes out as its own message,
     * colour codes translated.
     */
    public void send(CommandSender sender, UnaryOperator<String> replacer) {
        for (String line : value.split("\n")) {
            sender.sendMessage(CC.translate(replacer.apply(line)));
        }
    }

    public void sendPlayers(List<Player> players, UnaryOperator<String> replacer) {
        players.forEach(player -> send(player, replacer));
    }
}
