/*
 * Turns gamepad button presses into elevator scroll steps on each client tick: button 15 going
 * down scrolls by 1.0 and button 16 going down scrolls by -1.0. Edge detection relies on the two
 * last-state fields, which reset() clears whenever there is no player or world, a screen is open,
 * or no open controller is found.
 */
package com.talvenex;

import com.mrcrayfish.controllable.Controllable;
import com.mrcrayfish.controllable.client.input.Controller;
import com.simibubi.create.content.contraptions.elevator.ElevatorControlsHandler;

import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

public final class ElevatorControllerClient {
    private boolean lastLeft;
    private boolean lastRight;

    @SubscribeEvent
    public void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null || mc.screen != null) {
            reset();
            return;
        }

        Controller controller;
        try {
            controller = Controllable.getController();
        } catch (Throwable ignored) {
            reset();
            return;
        }

        if (controller == null || !controller.isOpen()) {
            reset();
            return;
        }

        boolean left = controller.isButtonPressed(15);
        boolean right = controller.isButtonPressed(16);
        // Only a released-to-pressed transition fires, so a button held on ticks 1 to 3 yields one
        // scroll on tick 1.
        if (left && !lastLeft) {
            ElevatorControlsHandler.onScroll(1.0);
        }
        if (right && !lastRight) {
            ElevatorControlsHandler.onScroll(-1.0);
        }

        lastLeft = left;
        lastRight = right;
    }

    private void reset() {
        lastLeft = false;
        lastRight = false;
    }
}
