/*
 * Each client tick, maps gamepad input onto key presses and releases sent to the linked typewriter
 * handler, and starts or stops physics staff dragging from the left trigger. Stick axes beyond a
 * 0.25 deadzone become W, A, S, D, Q and E, and buttons 0 and 2 become Space and Left Shift. The
 * last map holds the state last sent per key so only changes are forwarded, and physicsStaffActive
 * tracks whether a drag was started. With no player, no open controller, or a screen open,
 * releaseAll releases every key still down and stops any drag.
 */
package com.talvenex;

import com.mrcrayfish.controllable.Controllable;
import com.mrcrayfish.controllable.client.input.Controller;

import dev.simulated_team.simulated.SimulatedClient;
import dev.simulated_team.simulated.content.blocks.redstone.linked_typewriter.LinkedTypewriterInteractionHandler;
import dev.simulated_team.simulated.content.physics_staff.PhysicsStaffAction;
import dev.simulated_team.simulated.content.physics_staff.PhysicsStaffItem;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

import org.lwjgl.glfw.GLFW;

public final class TalveNexClient {
    private static final float DEADZONE = 0.25F;
    private static final int KEY_FORWARD = GLFW.GLFW_KEY_W;
    private static final int KEY_BACK = GLFW.GLFW_KEY_S;
    private static final int KEY_LEFT = GLFW.GLFW_KEY_A;
    private static final int KEY_RIGHT = GLFW.GLFW_KEY_D;
    private static final int KEY_YAW_LEFT = GLFW.GLFW_KEY_Q;
    private static final int KEY_YAW_RIGHT = GLFW.GLFW_KEY_E;
    private static final int KEY_THROTTLE_UP = GLFW.GLFW_KEY_SPACE;
    private static final int KEY_THROTTLE_DOWN = GLFW.GLFW_KEY_LEFT_SHIFT;

    /**
     * Last state sent per GLFW key code; an absent key counts as released, and entries are only
     * ever set to false, never removed.
     */
    private final Map<Integer, Boolean> last = new HashMap<>();
    private boolean physicsStaffActive;

    @SubscribeEvent
    public void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) {
            releaseAll();
            return;
        }

        Controller controller;
        try {
            controller = Controllable.getController();
        } catch (Throwable ignored) {
            releaseAll();
            return;
        }

        if (controller == null || !controller.isOpen() || mc.screen != null) {
            releaseAll();
            return;
        }

        updatePhysicsStaff(controller);

        // Forward takes negative ly: ly = -0.6 sets W down and S up, while ly = -0.1 leaves both
        // up because it is inside the deadzone.
        float lx = controller.getLThumbStickXValue();
        float ly = controller.getLThumbStickYValue();
        float rx = controller.getRThumbStickXValue();
        set(KEY_FORWARD, ly < -DEADZONE);
        set(KEY_BACK, ly > DEADZONE);
        set(KEY_LEFT, lx < -DEADZONE);
        set(KEY_RIGHT, lx > DEADZONE);
        set(KEY_YAW_LEFT, rx < -DEADZONE);
        set(KEY_YAW_RIGHT, rx > DEADZONE);
        set(KEY_THROTTLE_UP, controller.isButtonPressed(0));
        set(KEY_THROTTLE_DOWN, controller.isButtonPressed(2));
    }

    private void updatePhysicsStaff(Controller controller) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) {
            stopPhysicsStaff();
            return;
        }

        boolean holdingStaff = PhysicsStaffItem.isHolding(mc.player);
        boolean ltDown = controller.getLTriggerValue() > 0.5F;
        boolean shouldBeActive = holdingStaff && ltDown && mc.screen == null;

        // Calling the handler only on a change means START_DRAG and STOP_DRAG are each sent once
        // per transition, not every tick.
        if (shouldBeActive == physicsStaffActive) {
            return;
        }

        physicsStaffActive = shouldBeActive;
        try {
            if (physicsStaffActive) {
                SimulatedClient.PHYSICS_STAFF_CLIENT_HANDLER.onItemUsed(PhysicsStaffAction.START_DRAG);
            } else {
                SimulatedClient.PHYSICS_STAFF_CLIENT_HANDLER.onItemUsed(PhysicsStaffAction.STOP_DRAG);
            }
        } catch (Throwable ignored) {
            // A throwing handler leaves the drag recorded as inactive, so the next tick with the
            // trigger held and the staff in hand tries START_DRAG again.
            physicsStaffActive = false;
        }
    }

    private void stopPhysicsStaff() {
        if (!physicsStaffActive) {
            return;
        }

        physicsStaffActive = false;
        try {
            SimulatedClient.PHYSICS_STAFF_CLIENT_HANDLER.onItemUsed(PhysicsStaffAction.STOP_DRAG);
        } catch (Throwable ignored) {}
    }

    // Forwards a key state change to the linked typewriter only when it differs from the last one sent.
    private void set(int key, boolean down) {
        boolean previous = last.getOrDefault(key, false);
        if (previous == down) {
            return;
        }

        last.put(key, down);
        LinkedTypewriterInteractionHandler.onKeyPress(key, 0, down ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE, 0);
    }

    private void releaseAll() {
        stopPhysicsStaff();

        // Nothing has been sent yet, so there is nothing to release.
        if (last.isEmpty()) {
            return;
        }

        for (Map.Entry<Integer, Boolean> entry : last.entrySet()) {
            if (entry.getValue()) {
                LinkedTypewriterInteractionHandler.onKeyPress(entry.getKey(), 0, GLFW.GLFW_RELEASE, 0);
            }
        }
        // Values are set to false rather than removed so later set() calls compare against
        // released and send a press on the next change.
        last.replaceAll((key, ignored) -> false);
    }
}
