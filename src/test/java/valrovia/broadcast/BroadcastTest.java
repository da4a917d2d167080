/*
 * Drives the Broadcaster plug-in end to end through one shared server. Each test enables it in a
 * fresh temporary folder, sends commands as an admin, the console or a plain player, then advances
 * the scheduler tick by tick. Broadcasts land in the console's message list, so clearing that list
 * before each run of ticks isolates what those ticks produced.
 */
package valrovia.broadcast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import valrovia.broadcast.util.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// One stand-in server for all tests: PluginLogger binds to the first one's console.
class BroadcastTest {
    static final Server server = new Server();
    static final List<String> console = server.getConsoleSender().messages;
    /**
     * A delay of 20 with auto-bc false means nothing is sent until a start command, then one
     * message every 20 ticks.
     */
    static final String CONFIG = "messages: [one, two, three]\ndelay: 20\nprefix: '&6[B] '\nauto-bc: false\n";
    final CommandSender admin = new CommandSender(true);

    @TempDir
    File folder;

    File enable(String config) throws Exception {
        // The folder name matches the plug-in name that load reads from plugin.yml; a null config
        // leaves the file absent so the plug-in writes its defaults.
        File file = new File(folder, "Broadcaster/config.yml");
        if (config != null) {
            file.getParentFile().mkdir();
            Files.writeString(file.toPath(), config);
        }
        console.clear();
        server.load(getClass().getClassLoader(), folder);
        return file;
    }

    List<String> broadcastsIn(int ticks) {
        console.clear();
        // Each tick runs every scheduled task once, so a task with delay d first fires on the d-th
        // tick.
        for (int i = 0; i < ticks; i++) Bukkit.getScheduler().tick();
        return console;
    }

    @AfterEach
    void stopBroadcasting() {
        // The scheduler lives on the static server, so a task left running would fire during later
        // tests.
        Broadcast.getInstance().stop();
    }

    @Test
    void startUp() throws Exception {
        ConfigManager written = new ConfigManager(enable(null));
        assertEquals(List.of("Example Message!", "Example Message 2!"), written.get("messages"));
        assertEquals(1200, (int) written.get("delay"));
        assertEquals(true, written.get("auto-bc"));
        assertTrue(console.contains("§a[Broadcaster] §rSuccessfully started up Broadcaster"));
        // With the default delay of 1200 and auto-bc on, exactly one broadcast falls in the first
        // 1200 ticks.
        assertEquals(List.of("[Broadcaster]Example Message!"), broadcastsIn(1200));
        Broadcast.getInstance().stop();

        File file = enable(CONFIG);
        assertTrue(broadcastsIn(40).isEmpty());
        // Loading an existing config must leave its text exactly as written.
        assertEquals(CONFIG, Files.readString(file.toPath()));
    }

    @Test
    void broadcastsMessagesInTurn() throws Exception {
        enable(CONFIG);
        server.dispatch(admin, "br start");
        // Start at tick t schedules the first run at t+20: ticks t+1 to t+19 are silent, t+20,
        // t+40 and t+60 send the three messages in order, and t+80 wraps back to the first.
        assertTrue(broadcastsIn(19).isEmpty());
        assertEquals(List.of("§6[B] one", "§6[B] two", "§6[B] three"), broadcastsIn(60));
        assertEquals(List.of("§6[B] one"), broadcastsIn(20));
    }

    @Test
    void startCommands() throws Exception {
        enable(CONFIG);
        for (String name : List.of("broadcast", "br")) {
            admin.messages.clear();
            server.dispatch(admin, name + " Start");
            assertEquals(1, broadcastsIn(20).size());
            assertEquals(List.of("§6[B] Started broadcaster"), admin.messages);
            Broadcast.getInstance().stop();
        }
    }

    @Test
    void stopCommands() throws Exception {
        enable(CONFIG);
        for (String name : List.of("broadcast", "br")) {
            admin.messages.clear();
            server.dispatch(admin, "br start");
            server.dispatch(admin, name + " stop");
            assertTrue(broadcastsIn(40).isEmpty());
            assertEquals(List.of("§6[B] Started broadcaster", "§6[B] Stopped broadcaster"), admin.messages);
        }

        server.dispatch(admin, "br start");
        server.dispatch(admin, "br start");
        // A second start while running must not add a second task, so there is still one broadcast
        // per 20 ticks.
        assertEquals(1, broadcastsIn(20).size());
        server.dispatch(admin, "br stop");
        assertTrue(broadcastsIn(40).isEmpty());
    }

    @Test
    void refusals() throws Exception {
        enable(CONFIG);
        CommandSender player = new CommandSender(false);
        server.dispatch(player, "br start");
        assertTrue(broadcastsIn(40).isEmpty());
        assertEquals(List.of("§6[B] §4You lack the permissions to execute this command"), player.messages);

        server.dispatch(admin, "broadcast");
        server.dispatch(admin, "br restart");
        assertEquals(List.of("§6[B] §4Wrong usage. Do: /broadcast (start/stop)"), admin.messages);
    }

    @Test
    void shutDown() throws Exception {
        enable(CONFIG);
        // The server handles "stop" itself and calls the plug-in's onDisable.
        server.dispatch(server.getConsoleSender(), "stop");
        assertTrue(console.contains("§a[Broadcaster] §rSuccessfully stopped Broadcaster"));
    }
}
