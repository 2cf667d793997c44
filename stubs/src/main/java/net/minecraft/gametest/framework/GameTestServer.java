// Stand-in for the host (Minecraft 1.21.1 game-test server): runs every @GameTest of the mod's @GameTestHolder classes, each in its own area of one level.
package net.minecraft.gametest.framework;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

public class GameTestServer {
    /** Areas lie this far apart, the first this far from 0, 0, 0. */
    private static final int SPACING = 32;

    public static void main(String[] args) {
        ModLoader.LoadedMod mod = ModLoader.load(Dist.DEDICATED_SERVER);
        ServerLevel level = new ServerLevel(new BlockPos(0, 64, 0));
        int passed = 0, failed = 0;
        for (Class<?> holder : mod.classes()) {
            GameTestHolder annotation = holder.getAnnotation(GameTestHolder.class);
            if (annotation == null)
                continue;
            // Each test runs to its end before the next starts, and the level ticks only within
            // that test; Minecraft places tests in batches and ticks a batch together.
            for (Method method : holder.getDeclaredMethods()) {
                GameTest test = method.getAnnotation(GameTest.class);
                if (test == null)
                    continue;
                BlockPos origin = new BlockPos(SPACING * (passed + failed + 1), 64, SPACING);
                String error = run(level, origin, method, test, template(annotation.value(), holder, method, test));
                if (error == null) {
                    passed++;
                    System.out.println("PASS " + method.getName());
                } else {
                    failed++;
                    System.out.println("FAIL " + method.getName() + ": " + error);
                }
            }
        }
        System.out.println(passed + " passed, " + failed + " failed");
        System.exit(failed == 0 && passed > 0 ? 0 : 1);
    }

    /** The template's path, prefixed with the class name unless @PrefixGameTestTemplate(false) says not to. */
    private static String template(String namespace, Class<?> holder, Method method, GameTest test) {
        PrefixGameTestTemplate prefix = method.isAnnotationPresent(PrefixGameTestTemplate.class)
                ? method.getAnnotation(PrefixGameTestTemplate.class) : holder.getAnnotation(PrefixGameTestTemplate.class);
        // An empty template gives a path ending in a dot here, where Minecraft names the template
        // after the class and the method.
        String path = prefix == null || prefix.value() ? holder.getSimpleName().toLowerCase() + "." + test.template() : test.template();
        return "data/" + namespace + "/structure/" + path + ".nbt";
    }

    /** Builds the area, runs the test and ticks until it succeeds; null when it passed, else why it failed. */
    private static String run(ServerLevel level, BlockPos origin, Method method, GameTest test, String template) {
        if (!StructureTemplate.place(level, origin, template))
            return "missing template " + template;
        GameTestHelper helper = new GameTestHelper(level, origin);
        try {
            method.invoke(null, helper);
            for (int tick = 0; !helper.succeeded; tick++) {
                if (tick >= test.timeoutTicks())
                    return "timed out after " + test.timeoutTicks() + " ticks";
                level.tick();
                helper.tick();
            }
            return null;
        } catch (InvocationTargetException e) {
            return String.valueOf(e.getCause());
        } catch (RuntimeException | IllegalAccessException e) {
            return String.valueOf(e);
        }
    }
}
