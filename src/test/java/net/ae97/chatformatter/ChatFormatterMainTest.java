/*
 * Runs the plugin end to end in a child JVM whose main class is the Server harness, inside a fresh
 * temporary folder holding the given config files and scripted console input. Each test picks
 * which plugins load, in what order, and with what settings. It then asserts on the printed chat
 * lines and debug output, so plugin precedence and placeholder filling are checked only through
 * stdout.
 */
package net.ae97.chatformatter;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class ChatFormatterMainTest {

    /**
     * Arguments alternate a relative path and its content, so the count must be even. The file
     * named in becomes the child's standard input.
     */
    private String run(String... files) throws Exception {
        File folder = Files.createTempDirectory("server").toFile();
        for (int i = 0; i < files.length; i += 2) {
            File file = new File(folder, files[i]);
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), files[i + 1]);
        }
        // The child reuses this JVM's class path so it sees the plugin and stubs. Stderr is merged
        // so any failure shows in the assertion message.
        return new String(new ProcessBuilder("java", "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), "org.bukkit.Server")
                .directory(folder).redirectInput(new File(folder, "in")).redirectErrorStream(true).start()
                .getInputStream().readAllBytes(), "UTF-8");
    }

    @Test
    public void totalPermissionsWinsOverVaultAndChatDebugToggles() throws Exception {
        String out = run("in", "/chatdebug\n&ahi\n/chatdebug\nhi\n", "plugins/Vault/config.yml", "provider: V", "plugins/TotalPermissions/config.yml",
                "users: {S: {prefix: A, suffix: '!', groups: {w: [g, h]}}}", "server.yml", "plugins: [TotalPermissions, Vault, Factions]\n"
                + "chat-format: '&e%prefix%group %player%suffix%faction %message'\nplayer: {name: S, world: w, permissions: [chatformatter.debug]}");
        // Prefix A plus first world group g, name S and suffix ! give "Ag S!". A single "DEBUG]
        // After" means only the &ahi line ran with debug on.
        assertTrue(out, out.contains("§eAg S!{faction_name} §ahi\n") && out.split("DEBUG] After").length == 2);
    }

    @Test
    public void vaultHookNeedsAChatProvider() throws Exception {
        String server = "plugins: [Vault]\nchat-format: '&e%prefix%group %player%suffix%faction %message'\nplayer: {name: S, world: w}";
        String out = run("in", "/chatdebug\n§ahi\n", "plugins/ChatFormatter/config.yml", "allow-color: false", "server.yml", server,
                "plugins/Vault/config.yml", "provider: V\nusers: {S: {prefix: B, groups: {w: [v]}}}");
        assertTrue(out, out.contains("§cYou may not") && out.endsWith("§eBv S hi\n"));
        out = run("in", "hi\n", "server.yml", server);
        assertTrue(out, out.endsWith("§e S hi\n"));
    }
}
