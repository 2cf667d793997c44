// Stand-in for the host (NeoForge 21.1): loads the mod found on the class path, as the game's loader does, and is the loader's start.
package net.neoforged.fml;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.AllItems;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static LoadedMod loaded;

    /**
     * The loaded mod: its container, its mod bus, the classes found in it, and on the client the GUI layers
     * registered.
     */
    public record LoadedMod(ModContainer container, IEventBus modBus, List<Class<?>> classes, Dist dist,
                            RegisterGuiLayersEvent guiLayers) {
    }

    private ModLoader() {
    }

    /** Loads the mod once per run; a later call for the client when the first was not adds the client's part. */
    public static synchronized LoadedMod load(Dist dist) {
        if (loaded == null)
            loaded = loadCommon(dist);
        else if (dist == Dist.CLIENT && loaded.dist() != Dist.CLIENT)
            loaded = loadClient(loaded);
        return loaded;
    }

    private static LoadedMod loadCommon(Dist dist) {
        String modId = readModId();
        // The vanilla and Create entries are registered at bootstrap, before any mod.
        List.of(Blocks.AIR, Items.AIR, AllBlocks.SHAFT, AllItems.ANDESITE_ALLOY);

        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        ModContainer container = new ModContainer(modId);
        List<Class<?>> classes = new ArrayList<>();
        // Scans the whole class path, where the game scans only the mod's own files.
        try (ScanResult scan = new ClassGraph().enableAnnotationInfo().scan()) {
            for (ClassInfo info : scan.getAllClasses())
                if (info.hasAnnotation(Mod.class) || info.hasAnnotation(EventBusSubscriber.class)
                        || info.hasAnnotation("snownee.jade.api.WailaPlugin")
                        || info.hasAnnotation("net.neoforged.neoforge.gametest.GameTestHolder"))
                    classes.add(info.loadClass());
        }
        LoadedMod mod = new LoadedMod(container, modBus, List.copyOf(classes), Dist.DEDICATED_SERVER, null);
        construct(mod, Dist.DEDICATED_SERVER);

        for (Registry<?> registry : BuiltInRegistries.REGISTRIES)
            modBus.post(new RegisterEvent(registry));
        modBus.post(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT)
            mod = loadClient(mod);
        modBus.post(new RegisterPayloadHandlersEvent());
        return mod;
    }

    private static LoadedMod loadClient(LoadedMod mod) {
        construct(mod, Dist.CLIENT);
        mod.modBus().post(new FMLClientSetupEvent());
        RegisterGuiLayersEvent layers = mod.modBus().post(new RegisterGuiLayersEvent());
        return new LoadedMod(mod.container(), mod.modBus(), mod.classes(), Dist.CLIENT, layers);
    }

    /** Constructs the mod's classes for the side and registers the side's event subscribers; common ones are the server's. */
    private static void construct(LoadedMod mod, Dist side) {
        String modId = mod.container().getModId();
        for (Class<?> c : mod.classes()) {
            Mod entry = c.getAnnotation(Mod.class);
            if (entry != null && entry.value().equals(modId) && onlyOn(entry.dist(), side))
                newInstance(c, mod);
        }
        for (Class<?> c : mod.classes()) {
            EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && onlyOn(subscriber.value(), side))
                subscribe(c, mod.modBus());
        }
    }

    /** True when the sides given make the code run on this side and not on the other. */
    private static boolean onlyOn(Dist[] sides, Dist side) {
        List<Dist> list = Arrays.asList(sides);
        return side == Dist.DEDICATED_SERVER ? list.contains(Dist.DEDICATED_SERVER) : !list.contains(Dist.DEDICATED_SERVER);
    }

    private static void newInstance(Class<?> c, LoadedMod mod) {
        try {
            // Takes the first public constructor found, where the game requires a mod class to
            // have exactly one.
            for (Constructor<?> ctor : c.getConstructors()) {
                Object[] args = new Object[ctor.getParameterCount()];
                for (int i = 0; i < args.length; i++) {
                    Class<?> type = ctor.getParameterTypes()[i];
                    // Any parameter type other than these two gets the Dist, where the game
                    // rejects parameter types it does not know.
                    args[i] = type == IEventBus.class ? mod.modBus() : type == ModContainer.class ? mod.container() : mod.dist();
                }
                ctor.newInstance(args);
                return;
            }
            throw new IllegalStateException(c + " has no public constructor");
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Constructing " + c.getName() + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Each static @SubscribeEvent method goes on the mod bus for a mod bus event, on the game bus otherwise. */
    @SuppressWarnings("unchecked")
    private static void subscribe(Class<?> c, IEventBus modBus) {
        for (Method method : c.getDeclaredMethods()) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            if (annotation == null || !Modifier.isStatic(method.getModifiers()))
                continue;
            // Reads the first parameter without checking that there is exactly one, which the
            // game's event bus enforces for every subscriber method.
            Class<? extends Event> type = (Class<? extends Event>) method.getParameterTypes()[0];
            IEventBus bus = IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS;
            method.setAccessible(true);
            Consumer<Event> call = event -> {
                try {
                    method.invoke(null, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            };
            bus.addListener(annotation.priority(), annotation.receiveCanceled(), (Class<Event>) type, call);
        }
    }

    /** The modId of the first mod in META-INF/neoforge.mods.toml. */
    private static String readModId() {
        try (InputStream in = ModLoader.class.getClassLoader().getResourceAsStream("META-INF/neoforge.mods.toml")) {
            if (in == null)
                throw new IllegalStateException("No META-INF/neoforge.mods.toml on the class path");
            String toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Unlike the game's TOML parser, this finds modId only when no '[' comes between the
            // [[mods]] header and it.
            Matcher m = Pattern.compile("\\[\\[mods]][^\\[]*?modId\\s*=\\s*\"([^\"]+)\"").matcher(toml);
            if (!m.find())
                throw new IllegalStateException("No modId in META-INF/neoforge.mods.toml");
            return m.group(1);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Loads the mod, as a dedicated server or with "client" as the client, and exits. */
    public static void main(String[] args) {
        load(args.length > 0 && args[0].equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER);
    }
}
