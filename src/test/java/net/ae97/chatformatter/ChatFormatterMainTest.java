package net.ae97.chatformatter;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChatFormatterMainTest {

    private static final String SERVER = "chat-format: '§e%prefix%group %player%suffix%faction: %message'\nplayer: {name: S, display-name: D, world: w, permissions: [chatformatter.debug]}\nplugins: ";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String run(String input, String... files) throws Exception {
        for (int i = 0; i < files.length; i += 2) {
            File file = new File(folder.getRoot(), files[i]);
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), files[i + 1]);
        }
        Process server = new ProcessBuilder("java", "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"), "org.bukkit.Server")
                .directory(folder.getRoot()).redirectErrorStream(true).start();
        server.getOutputStream().write(input.getBytes("UTF-8"));
        server.getOutputStream().close();
        return new String(server.getInputStream().readAllBytes(), "UTF-8");
    }

    @Test
    public void totalPermissionsWinsOverVaultAndChatDebugToggles() throws Exception {
        String out = run("/chatdebug\n§ahi\n/chatdebug\nhi\n", "server.yml", SERVER + "[TotalPermissions, Vault, Factions]", "plugins/Vault/config.yml",
                "provider: V", "plugins/TotalPermissions/config.yml", "users: {S: {prefix: '[A]', suffix: '!', groups: {w: [a, b]}}}");
        assertTrue(out, out.contains("enabled") && out.contains("§e[A]a D!{faction_name}: §ahi\n") && out.split("DEBUG] After").length == 2);
        assertTrue(out, out.endsWith("disabled\n§e[A]a D!{faction_name}: hi\n"));
    }

    @Test
    public void vaultWithoutChatProviderFallsBackToBasicFormatting() throws Exception {
        String out = run("/chatdebug\n§ahi\n", "server.yml", SERVER.replace("chatformatter.debug", "") + "[Vault]",
                "plugins/ChatFormatter/config.yml", "allow-color: false");
        assertTrue(out, out.contains("§cYou may not") && out.contains("No supported hook") && out.endsWith("§e D: hi\n"));
    }

    @Test
    public void vaultChatProviderFillsPlaceholders() throws Exception {
        String out = run("hi\n", "server.yml", SERVER + "[Vault]", "plugins/Vault/config.yml", "provider: V\nusers: {S: {prefix: '[V]', groups: {w: [v]}}}");
        assertTrue(out, out.contains("Found: V") && out.endsWith("§e[V]v D: hi\n"));
    }
}
