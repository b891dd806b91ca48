/*
 * Checks the mod's client behaviour through ClientExample.tick by comparing its one-line report
 * with expected text. Stub state is static and carries from test to test, so each test starts from
 * a reset. One test reads the packaged mods.toml and mixin config as text.
 */
package com.talvenex;

import static com.talvenex.ClientExample.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.simibubi.create.content.contraptions.elevator.ElevatorControlsHandler;
import com.simibubi.create.foundation.utility.ControlsUtil;
import com.talvenex.mixin.LinkedControllerInputMixin;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public final class TalveNexTest {
    private static final String IDLE = "typewriter [], drag false, floor 0, controller []";

    @BeforeClass
    public static void load() throws Exception {
        ClientExample.load();
    }

    @Before
    public void reset() throws Exception {
        // An unplugged idle tick releases any keys and drag the previous test left held.
        tick("0 0 0 0 unplugged");
        ElevatorControlsHandler.targetFloor = 0;
        ControlsUtil.KEYBOARD.clear();
    }

    @Test
    public void registersBothHandlersOnTheClientOnly() throws Exception {
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        // One press of button 15 moving the floor by exactly one is what shows this server-side
        // instance added nothing beside the handlers from load.
        new TalveNex(null, null);
        FMLEnvironment.dist = Dist.CLIENT;
        assertEquals("typewriter [W], drag false, floor 1, controller [W]", tick("0 -0.8 0 0 15"));
    }

    @Test
    public void modsTomlAndMixinConfigNameTheCode() throws Exception {
        String files = resource("META-INF/neoforge.mods.toml") + resource("talvenex.mixins.json");
        // The quote after the package and the quote before the class name make each name match a
        // whole value, not part of a longer one.
        for (String name : new String[] {"modId=\"" + TalveNex.MOD_ID, "config=\"talvenex.mixins.json",
                LinkedControllerInputMixin.class.getPackageName() + "\"", "\"" + LinkedControllerInputMixin.class.getSimpleName()}) {
            assertTrue(name, files.contains(name));
        }
    }

    @Test
    public void typewriterGetsEachKeyChangeOnce() throws Exception {
        String held = "typewriter [W, E, Space], drag false, floor 0, controller [W, Space]";
        assertEquals(held, tick("0 -0.8 0.6 0 0"));
        // Repeating the same line must not add W, E or Space to the typewriter's list a second
        // time.
        assertEquals(held, tick("0 -0.8 0.6 0 0"));
        // lx -0.8 gives A, ly 0.8 gives S, rx -0.6 gives Q and button 2 gives Shift; Q has no
        // linked-controller key, so the controller list lacks it.
        assertEquals("typewriter [S, A, Q, Shift], drag false, floor 0, controller [S, A, Shift]",
            tick("-0.8 0.8 -0.6 0 2"));
        // 0.3 on lx counts as D, while 0.25 on ly and on rx counts as nothing.
        assertEquals("typewriter [D], drag false, floor 0, controller [D]", tick("0.3 0.25 0.25 0"));
    }

    @Test
    public void screenOrUnpluggedControllerReleasesKeysAndDrag() throws Exception {
        tick("0 -0.8 0 0.9 staff");
        // With a screen open, the typewriter and the drag are released, yet the redirect still
        // reports W.
        assertEquals("typewriter [], drag false, floor 0, controller [W]", tick("0 -0.8 0 0.9 staff screen"));
        tick("0 -0.8 0 0.9 staff");
        assertEquals(IDLE, tick("0 -0.8 0 0.9 staff unplugged"));
    }

    @Test
    public void staffDragsOnlyWhileHeldWithTheLeftTriggerDown() throws Exception {
        assertEquals("typewriter [], drag true, floor 0, controller []", tick("0 0 0 0.9 staff"));
        assertEquals(IDLE, tick("0 0 0 0.5 staff"));
        tick("0 0 0 0.9 staff");
        assertEquals(IDLE, tick("0 0 0 0.9"));
    }

    @Test
    public void elevatorButtonsScrollOneFloorEachPress() throws Exception {
        tick("0 0 0 0 15");
        // Holding 15 for a second tick leaves the floor at 1, so it moves one step per press, not
        // per tick; pressing 16 then steps it back down.
        assertEquals("typewriter [], drag false, floor 1, controller []", tick("0 0 0 0 15"));
        assertEquals(IDLE, tick("0 0 0 0 16"));
    }

    @Test
    public void linkedControllerSeesGamepadBesideKeyboard() throws Exception {
        ControlsUtil.KEYBOARD.add(68);
        // Keyboard D joins gamepad W and Space for the controller, while the typewriter gets only
        // the gamepad keys.
        assertEquals("typewriter [W, Space], drag false, floor 0, controller [W, D, Space]", tick("0 -0.8 0 0 0"));
    }

    private static String resource(String name) throws Exception {
        return new String(TalveNexTest.class.getResourceAsStream("/" + name).readAllBytes());
    }
}
