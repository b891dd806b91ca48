// Stand-in for Create Simulated's Physics Staff item.
package dev.simulated_team.simulated.content.physics_staff;

import net.minecraft.world.entity.player.Player;

public final class PhysicsStaffItem {
    public static boolean isHolding(Player player) {
        return player.mainHandItem instanceof PhysicsStaffItem;
    }
}
