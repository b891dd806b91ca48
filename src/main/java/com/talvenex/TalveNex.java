/*
 * Mod entry point that registers the two gamepad tick handlers on the game event bus only on the
 * physical client, so neither handler is created on a dedicated server.
 */
package com.talvenex;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;

@Mod(TalveNex.MOD_ID)
public final class TalveNex {
    public static final String MOD_ID = "talvenex";

    public TalveNex(IEventBus modBus, ModContainer modContainer) {
        if (FMLEnvironment.dist == Dist.CLIENT) {
            NeoForge.EVENT_BUS.register(new TalveNexClient());
            NeoForge.EVENT_BUS.register(new ElevatorControllerClient());
        }
    }
}
