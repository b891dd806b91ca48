// Stand-in for Create Simulated's Linked Typewriter input: the keys held, in order.
package dev.simulated_team.simulated.content.blocks.redstone.linked_typewriter;

import java.util.ArrayList;
import java.util.List;

public final class LinkedTypewriterInteractionHandler {
    private static final int GLFW_PRESS = 1;

    public static final List<Integer> HELD = new ArrayList<>();

    public static void onKeyPress(int key, int scancode, int action, int mods) {
        if (action == GLFW_PRESS) {
            HELD.add(key);
        } else {
            HELD.remove((Integer) key);
        }
    }
}
