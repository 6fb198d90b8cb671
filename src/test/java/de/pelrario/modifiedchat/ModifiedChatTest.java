/*
 * Drives the plug-in through the stub server: run() feeds scripted lines as standard input and
 * returns everything printed, which each test compares with exact text. Each run starts with no
 * players, so a test that needs an operator declares one with an op line.
 */
package de.pelrario.modifiedchat;

import static org.junit.Assert.assertEquals;

import de.pelrario.modifiedchat.main.Main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.Test;

public class ModifiedChatTest {

    private static final File CONFIG = new File("plugins/ModifiedChat/config.yml");

    static {
        // Deleted before any test so the plug-in starts without a config and writes its defaults.
        CONFIG.delete();
    }

    private static String run(String... lines) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Lines joined by newlines become standard input, and the server reads until they run out,
        // so main returns.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        // UTF-8 on both sides keeps the § colour codes intact.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Bukkit.main(null);
        System.setOut(console);
        return out.toString("UTF-8");
    }

    @Test
    public void startWritesTheDefaults() throws Exception {
        CONFIG.delete();
        run();
        assertEquals("installed: true\nchat.style.default: '%DISPLAYNAME% &8>> &7%MESSAGE%'\n"
                + "chat.style.op: '&4&l%NAME% &8>> &c&l%MESSAGE%'\nchat.colors.allowed: true\n"
                + "chat.colors.permission: chat.color\n", Files.readString(CONFIG.toPath()));
    }

    @Test
    public void modifiedChat() throws Exception {
        assertEquals("Steve: §8>> §3§lModifiedChat §7developed by §6Norvik\n", run("Steve: /modifiedchat"));
    }

    @Test
    public void resetChatStyle() throws Exception {
        Main.message_default = "%NAME% says: %MESSAGE%";
        // Steve alone is refused; after op Alex resets, Steve's hi prints in the default style,
        // not the assigned one.
        assertEquals("Steve: §8>> §cNot enough permissions!\nAlex: §8>> §asuccessfully config settings reset!\n"
                + "Steve §8>> §7hi\n", run("Steve: /resetchatstyle", "op Alex", "Alex: /resetchatstyle", "Steve: hi"));
    }

    @Test
    public void chat() throws Exception {
        // Expected text: non-op Steve's &c stays literal under the default style, while op Alex
        // gets the op style and &a becomes §a.
        assertEquals("Steve §8>> §7hello &cworld 100%\n§4§lAlex §8>> §c§lhi §aall\n",
                run("Steve: hello &cworld 100%", "op Alex", "Alex: hi &aall"));
    }
}
