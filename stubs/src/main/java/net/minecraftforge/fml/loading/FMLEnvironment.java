// Stand-in for Forge's environment: the host is a client running its own server.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment { public static final Dist dist = Dist.CLIENT; }
