/*
 * Checks that the mod's JSON config takes effect. A file written to the config folder under the
 * working directory before the server starts sets the item list and the room size. Direct loads
 * from a temporary folder cover a missing, an empty and a malformed file.
 */
package com.altetro.privatedimension;

import static org.junit.jupiter.api.Assertions.*;

import host.Launcher;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {
    static final Path FILE = Path.of("config", PrivateDimensionConfig.FILE_NAME);

    /** The other test classes start with the defaults. */
    @AfterAll
    static void removeFile() throws Exception {
        Files.deleteIfExists(FILE);
    }

    @Test
    void theFileInTheLoadersConfigFolderIsApplied() throws Exception {
        // Entries split on semicolons come back trimmed and lower-cased, and the empty last entry
        // is dropped, so "Core Shard ; nether star;" gives two items.
        String changed = "{\"baseWidth\": 6, \"increaseItemList\": \"Core Shard ; nether star;\"}";
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, changed);
        MinecraftServer server = Launcher.start("neoforge");

        assertEquals(List.of("core shard", "nether star"), PrivateDimensionConfig.increaseItems);
        ServerPlayer player = Launcher.join(server);
        TestHost.type(server, player, "mydim");
        // Width 6 comes from the file; height 4 is the default, as the file names no baseHeight.
        TestHost.assertRoom(player.level(), TestHost.core(player), 6, 4);
        // A file that already exists is read, not rewritten with the keys it lacks.
        assertEquals(changed, Files.readString(FILE));
    }

    @Test
    void missingEmptyAndMalformedFiles(@TempDir Path dir) throws Exception {
        Path file = dir.resolve(PrivateDimensionConfig.FILE_NAME);
        PrivateDimensionConfig.values = new PrivateDimensionConfig.Values();
        PrivateDimensionConfig.load(dir);
        // A missing file is written out with the defaults, pretty-printed with two-space indents.
        assertTrue(Files.readString(file).startsWith("{\n  \"baseHeight\": 4,\n  \"baseWidth\": 4,"));
        assertEquals(List.of("core shard", "ultimate owinator", "nether star"), PrivateDimensionConfig.increaseItems);

        PrivateDimensionConfig.values.baseWidth = 9;
        // An empty file resets the values to the defaults, undoing the width of 9 set just before.
        Files.writeString(file, "");
        PrivateDimensionConfig.load(dir);
        assertEquals(4, PrivateDimensionConfig.values.baseWidth);

        PrivateDimensionConfig.Values inForce = PrivateDimensionConfig.values;
        Files.writeString(file, "{ not json");
        PrivateDimensionConfig.load(dir);
        // Malformed JSON keeps the values already in force and leaves the file as it was.
        assertSame(inForce, PrivateDimensionConfig.values);
        assertEquals("{ not json", Files.readString(file));
    }
}
