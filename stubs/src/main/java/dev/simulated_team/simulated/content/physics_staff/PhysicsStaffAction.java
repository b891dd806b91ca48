// Stand-in for Create Simulated's Physics Staff actions.
package dev.simulated_team.simulated.content.physics_staff;

public enum PhysicsStaffAction {
    START_DRAG,
    STOP_DRAG
}
