/*
 * Runs the mod's client code with no game running: load constructs TalveNex, gives the Minecraft
 * singleton a player and a level, makes one shared Controller the gamepad and opens the private
 * mixin redirect by reflection. Each tick rewrites that gamepad, the held item and the screen from
 * a text line, posts ClientTickEvent.Post on the game bus, asks the redirect about each Create
 * control key and returns the results as one string. State is static, so load must run before any
 * tick, and each tick sees what earlier ones left.
 */
package com.talvenex;

import com.mrcrayfish.controllable.Controllable;
import com.mrcrayfish.controllable.client.input.Controller;
import com.simibubi.create.content.contraptions.elevator.ElevatorControlsHandler;
import com.simibubi.create.content.redstone.link.controller.LinkedControllerClientHandler;
import com.talvenex.mixin.LinkedControllerInputMixin;

import dev.simulated_team.simulated.SimulatedClient;
import dev.simulated_team.simulated.content.blocks.redstone.linked_typewriter.LinkedTypewriterInteractionHandler;
import dev.simulated_team.simulated.content.physics_staff.PhysicsStaffItem;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

// Does NeoForge's and Minecraft's part: loads the mod, then runs a client tick per line of input.
public final class ClientExample {
    /**
     * Labels for GLFW key codes; a code missing from this map would print as null in the report.
     */
    private static final Map<Integer, String> NAMES =
        Map.of(87, "W", 83, "S", 65, "A", 68, "D", 81, "Q", 69, "E", 32, "Space", 340, "Shift");
    /**
     * Every tick changes this object in place, so the mod, reading it through Controllable, sees
     * the latest line.
     */
    private static final Controller PAD = new Controller();
    private static Method redirect;

    public static void main(String[] args) throws Exception {
        load();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            System.out.println(tick(in.nextLine()));
        }
    }

    static void load() throws Exception {
        new TalveNex(BusBuilder.builder().build(), new ModContainer());
        Minecraft.getInstance().player = new Player();
        Minecraft.getInstance().level = new Object();
        Controllable.controller = PAD;
        // The method is found by its name and its KeyMapping parameter, and setAccessible lets
        // invoke reach it; renaming it in the mixin makes this line throw NoSuchMethodException.
        redirect = LinkedControllerInputMixin.class.getDeclaredMethod("talvenex$controllerPressed", KeyMapping.class);
        redirect.setAccessible(true);
    }

    // A line is "lx ly rx lt", then pressed button numbers and any of staff, screen, unplugged.
    static String tick(String line) throws Exception {
        // A run of spaces splits as one; a line with fewer than four numbers throws
        // IndexOutOfBoundsException below.
        List<String> words = List.of(line.trim().split(" +"));
        PAD.lx = Float.parseFloat(words.get(0));
        PAD.ly = Float.parseFloat(words.get(1));
        PAD.rx = Float.parseFloat(words.get(2));
        PAD.lt = Float.parseFloat(words.get(3));
        PAD.buttons.clear();
        // Only all-digit words after the four axes become buttons, so in "0 -0.8 0 0 15 staff"
        // just button 15 is pressed.
        words.stream().skip(4).filter(word -> word.matches("\\d+")).map(Integer::valueOf).forEach(PAD.buttons::add);
        PAD.open = !words.contains("unplugged");
        Minecraft mc = Minecraft.getInstance();
        mc.player.mainHandItem = words.contains("staff") ? new PhysicsStaffItem() : null;
        mc.screen = words.contains("screen") ? new Object() : null;
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());

        // Stands in for Mixin's weaving: the redirect answers for each key that tick polls.
        List<String> seen = new ArrayList<>();
        // The order of CONTROLS, not the order of presses, sets the order of seen: W, S, A, D,
        // Space, Shift.
        for (KeyMapping key : LinkedControllerClientHandler.CONTROLS) {
            if ((boolean) redirect.invoke(null, key)) {
                seen.add(NAMES.get(key.getKey().getValue()));
            }
        }
        return "typewriter " + LinkedTypewriterInteractionHandler.HELD.stream().map(NAMES::get).toList()
            + ", drag " + SimulatedClient.PHYSICS_STAFF_CLIENT_HANDLER.dragging
            + ", floor " + ElevatorControlsHandler.targetFloor
            + ", controller " + seen;
    }
}
