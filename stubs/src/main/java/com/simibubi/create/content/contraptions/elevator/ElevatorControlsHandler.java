// Stand-in for Create's elevator controls.
package com.simibubi.create.content.contraptions.elevator;

public final class ElevatorControlsHandler {
    public static int targetFloor;

    /**
     * Only the sign counts, so 0.1 and 3 each add one floor; Create's handler also needs elevator
     * controls to act on.
     */
    public static void onScroll(double delta) {
        targetFloor += (int) Math.signum(delta);
    }
}
