// Stand-in for the game's creative tab keys.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class CreativeModeTabs {
    private static final ResourceKey<Registry<CreativeModeTab>> TABS = ResourceKey.createRegistryKey(
            Identifier.fromNamespaceAndPath("minecraft", "creative_mode_tab"));
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = tab("tools_and_utilities");
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = tab("building_blocks");

    private static ResourceKey<CreativeModeTab> tab(String name) {
        return ResourceKey.create(TABS, Identifier.fromNamespaceAndPath("minecraft", name));
    }
}
