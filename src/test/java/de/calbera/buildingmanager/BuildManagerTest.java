/*
 * Drives the BuildManager plug-in end to end through the stub Bukkit server. Each test copies the
 * bundled config.yml into a temporary plugins folder, rewrites parts of it as plain text, and
 * starts a Server, which loads and enables the plug-in. It then sends commands or block events
 * from stub players. Results are read from an event's cancelled flag, the messages a Player
 * collected, the "Minecraft" logger, or the file on disk.
 */
package de.calbera.buildingmanager;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Function;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BuildManagerTest {

    /**
     * Expected chat lines exactly as a Player records them, with the § formatting codes already in
     * place; the block-event refusal uses NO_PERMISSIONS without PREFIX.
     */
    private static final String PREFIX = "§8[§6BuildManager§8] ";
    private static final String NO_PERMISSIONS = "§cYou have no permission to do this.";
    private static final String HELP = PREFIX + "§7Available Commands§8: \n§8/§abuildmanager reload §8- §7Reloads the Plugin";

    /**
     * JUnit gives each test its own empty folder, so config edits carry over between starts within
     * one test but never across tests.
     */
    @TempDir
    Path plugins;

    /**
     * Copies the default config only on first use; later calls rewrite the existing file, so
     * replacements pile up. String.replace swaps every literal match, and an empty from leaves the
     * text unchanged, which is how start("", "") runs on defaults.
     */
    private Path edit(String from, String to) throws IOException {
        Path config = plugins.resolve("BuildManager/config.yml");
        if(!Files.exists(config)) {
            Files.createDirectories(config.getParent());
            Files.copy(Path.of("src/main/resources/config.yml"), config);
        }
        return Files.writeString(config, Files.readString(config).replace(from, to));
    }

    /**
     * The edit must come first because the Server constructor already enables the plug-in and
     * reads the config.
     */
    private Server start(String from, String to) throws Exception {
        edit(from, to);
        return new Server(plugins.toFile());
    }

    @Test
    void enableCopiesDefaultsIntoFreshFolder() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
        // The stub's Bukkit.getLogger returns this logger, so the plug-in's enable message reaches
        // the handler.
        Logger.getLogger("Minecraft").addHandler(handler);
        new Server(plugins.toFile());
        // StreamHandler buffers its output, so without this flush the captured text may still be
        // empty.
        handler.flush();
        assertTrue(log.toString().contains("Enabled BuildManager in Version 1.0"));
    }

    @Test
    void missingMessageLeavesPluginNotLoaded() throws Exception {
        Player steve = new Player("Steve");
        // Renaming the key removes the NoCommand message. The test expects enabling to stop before
        // the command executor is set, which the stub server reports as Unknown command.
        start("NoCommand:", "Removed:").dispatchCommand(steve, "buildmanager");
        assertEquals(List.of("Unknown command"), steve.getMessages());
    }

    /**
     * On defaults, a player without permission is refused with a message, and granting the
     * permission lets the action through. With SendMessage false the refusal is silent. The last
     * start still carries that edit, and setting the flag true lets alex act without permission.
     */
    private void assertBuildRules(String flag, String permission, Function<Player, BlockEvent> event) throws Exception {
        Server server = start("", "");
        Player steve = new Player("Steve");
        assertTrue(server.getPluginManager().callEvent(event.apply(steve)).isCancelled());
        assertEquals(List.of(NO_PERMISSIONS), steve.getMessages());
        steve.addPermission(permission);
        assertFalse(server.getPluginManager().callEvent(event.apply(steve)).isCancelled());

        Player alex = new Player("Alex");
        assertTrue(start("SendMessage: true", "SendMessage: false").getPluginManager().callEvent(event.apply(alex)).isCancelled());
        assertEquals(List.of(), alex.getMessages());
        assertFalse(start(flag + ": false", flag + ": true").getPluginManager().callEvent(event.apply(alex)).isCancelled());
    }

    @Test
    void placingNeedsPermissionUnlessBuildBlocks() throws Exception {
        assertBuildRules("BuildBlocks", "buildmanager.blockplace", BlockPlaceEvent::new);
    }

    @Test
    void breakingNeedsPermissionUnlessBreakBlocks() throws Exception {
        assertBuildRules("BreakBlocks", "buildmanager.blockbreak", BlockBreakEvent::new);
    }

    @Test
    void commandShowsHelpAndGuardsReload() throws Exception {
        Server server = start("", "");
        Player steve = new Player("Steve");
        for(String line : List.of("buildmanager", "buildmanager reload now", "buildmanager fly", "buildmanager reload")) server.dispatchCommand(steve, line);
        // Help is shown for no arguments and for reload with an extra word. An unknown subcommand
        // gets the error line followed by help, and reload without permission gets the prefixed
        // refusal.
        assertEquals(List.of(HELP, HELP, "§cThis command does not exist. \n" + HELP, PREFIX + NO_PERMISSIONS), steve.getMessages());
    }

    @Test
    void reloadReadsEditedConfig() throws Exception {
        Server server = start("", "");
        Player admin = new Player("Admin");
        admin.addPermission("buildmanager.reload");
        // The file changes after startup, so only the reload can make the plug-in see it; the new
        // Steve below holds no permissions.
        edit("BuildBlocks: false", "BuildBlocks: true");
        server.dispatchCommand(admin, "buildmanager reload");
        assertFalse(server.getPluginManager().callEvent(new BlockPlaceEvent(new Player("Steve"))).isCancelled());

        edit("NoCommand:", "Removed:");
        server.dispatchCommand(admin, "buildmanager reload");
        assertEquals(List.of(PREFIX + "§aBuildManager reloaded", PREFIX + "§cCloud not reload BuildManager. Please view the logs for errors."), admin.getMessages());
    }

    @Test
    void stopSavesConfig() throws Exception {
        Server server = start("", "");
        // With empty arguments edit only returns the path, and deleting it ensures the check reads
        // a file written by stop.
        Path config = edit("", "");
        Files.delete(config);
        server.stop();
        assertTrue(Files.readString(config).contains("BuildBlocks: false"));
    }
}
