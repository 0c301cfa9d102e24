package com.altetro.privatedimension;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The `privatedimensions.json` config file.
 */
public class PrivateDimensionConfig {
    public static final String FILE_NAME = "privatedimensions.json";

    /**
     * These are the allowed values of Values.expandDirection.
     */
    public static final int EXPAND_BOTH = 0;
    public static final int EXPAND_HEIGHT = 1;
    public static final int EXPAND_WIDTH = 2;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static class Values {
        public int baseHeight = 4; // the vertical size of the starting room
        public int baseWidth = 4; // the horizontal size of the starting room, measured outwards both ways
        public int expandDirection = EXPAND_BOTH;
        public int expansionPerItem = 2; // how much each designated item adds to the room's size
        /**
         * The items which expand the player's room, separated by semicolons. Entries match
         * either an item's display name or its registry id, like custom_mod_id:item_name.
         */
        public String increaseItemList = "Core Shard ; Ultimate Owinator ; Nether Star";
    }

    /**
     * Load replaces this object wholesale. When Gson reads the file, fields missing from the JSON
     * keep the defaults set in Values.
     */
    public static Values values = new Values();
    /** The lowercased, trimmed entries of {@link Values#increaseItemList}, ready to match against. */
    public static List<String> increaseItems = List.of();

    public static void load(Path configDir) {
        Path file = configDir.resolve(FILE_NAME);

        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                Values read = GSON.fromJson(reader, Values.class);
                // an empty file reads as null
                values = read != null ? read : new Values();
            } catch (IOException | JsonParseException e) {
                // The previous values stay in force, and the unreadable file is not overwritten.
                PrivateDimensionMod.LOGGER.warn("Could not read {}, using the defaults", file, e);
            }
        } else {
            // The defaults are only written when no file exists, so an existing file is never
            // replaced.
            try { // first run: write the defaults down so they're editable
                Files.createDirectories(configDir);
                try (Writer writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
                    GSON.toJson(values, writer);
                }
            } catch (IOException e) {
                PrivateDimensionMod.LOGGER.warn("Could not write {}", file, e);
            }
        }

        // Example: "Core Shard ; Nether Star" gives ["core shard", "nether star"]. Blank entries,
        // such as those from a trailing semicolon, are dropped.
        List<String> items = new ArrayList<>();
        for (String entry : values.increaseItemList.split(";"))
            if (!entry.isBlank()) items.add(entry.trim().toLowerCase(Locale.ROOT));
        // The list is assigned only once it is complete, so readers never see it half-built.
        increaseItems = items;
    }
}
