package de.calbera.buildingmanager;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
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
import org.bukkit.plugin.PluginManager;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BuildManagerTest {

    private static final String PREFIX = "§8[§6BuildManager§8] ";
    private static final String NO_PERMISSIONS = "§cYou have no permission to do this.";
    private static final String HELP = PREFIX + "§7Available Commands§8: \n§8/§abuildmanager reload §8- §7Reloads the Plugin";

    @TempDir
    Path plugins;
    Path config;

    @BeforeEach
    void copyDefaults() throws IOException {
        config = Files.createDirectories(plugins.resolve("BuildManager")).resolve("config.yml");
        Files.copy(Path.of("src/main/resources/config.yml"), config);
    }

    private void edit(String from, String to) throws IOException {
        Files.writeString(config, Files.readString(config).replace(from, to));
    }

    private Server start(String from, String to) throws Exception {
        edit(from, to);
        return new Server(plugins.toFile());
    }

    @Test
    void enableCopiesDefaultsIntoFreshFolder() throws Exception {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
        Logger.getLogger("Minecraft").addHandler(handler);
        new Server(plugins.resolve("fresh").toFile());
        handler.flush();
        assertTrue(Files.exists(plugins.resolve("fresh/BuildManager/config.yml")));
        assertTrue(log.toString().contains("Enabled BuildManager in Version 1.0"));
    }

    @Test
    void missingMessageLeavesPluginNotLoaded() throws Exception {
        List<String> sent = new ArrayList<>();
        start("NoCommand:", "Removed:").dispatchCommand(sent::add, "buildmanager");
        assertEquals(List.of("Unknown command"), sent);
    }

    private void assertBuildRules(String flag, String permission, Function<Player, BlockEvent> event) throws Exception {
        PluginManager events = new Server(plugins.toFile()).getPluginManager();
        Player steve = new Player("Steve");
        assertTrue(events.callEvent(event.apply(steve)).isCancelled());
        assertEquals(List.of(NO_PERMISSIONS), steve.getMessages());
        steve.addPermission(permission);
        assertFalse(events.callEvent(event.apply(steve)).isCancelled());

        Player alex = new Player("Alex");
        assertTrue(start("SendMessage: true", "SendMessage: false").getPluginManager().callEvent(event.apply(alex)).isCancelled());
        assertEquals(List.of(), alex.getMessages());
        // An existing config.yml is kept: its flag lets everyone build.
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
        Server server = new Server(plugins.toFile());
        Player steve = new Player("Steve");
        server.dispatchCommand(steve, "buildmanager");
        server.dispatchCommand(steve, "buildmanager reload now");
        server.dispatchCommand(steve, "buildmanager fly");
        server.dispatchCommand(steve, "buildmanager reload");
        assertEquals(List.of(HELP, HELP, "§cThis command does not exist. \n" + HELP, PREFIX + NO_PERMISSIONS), steve.getMessages());
    }

    @Test
    void stopSavesConfig() throws Exception {
        Server server = new Server(plugins.toFile());
        Files.delete(config);
        server.stop();
        assertTrue(Files.readString(config).contains("BuildBlocks: false"));
    }
}
