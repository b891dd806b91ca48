// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.world.entity.player.Player;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Player player;
    /**
     * Typed Object, where Minecraft uses a ClientLevel and a Screen; here any non-null value marks
     * one as present.
     */
    public Object level;
    public Object screen;

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
