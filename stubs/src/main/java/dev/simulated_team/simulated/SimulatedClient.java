// Stand-in for Create Simulated's client and its Physics Staff handler.
package dev.simulated_team.simulated;

import dev.simulated_team.simulated.content.physics_staff.PhysicsStaffAction;

public final class SimulatedClient {
    public static final PhysicsStaffClientHandler PHYSICS_STAFF_CLIENT_HANDLER = new PhysicsStaffClientHandler();

    public static final class PhysicsStaffClientHandler {
        public boolean dragging;

        public void onItemUsed(PhysicsStaffAction action) {
            dragging = action == PhysicsStaffAction.START_DRAG;
        }
    }
}
