// Stand-in for the host (NeoForge 21.1): posted on the mod bus in a data run, to add providers to the generator.
package net.neoforged.neoforge.data.event;

import java.util.Collection;

import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class GatherDataEvent extends Event implements IModBusEvent {
    private final Collection<String> mods;
    private final DataGenerator generator;
    private final boolean client;
    private final boolean server;

    public GatherDataEvent(Collection<String> mods, DataGenerator generator, boolean client, boolean server) {
        this.mods = mods;
        this.generator = generator;
        this.client = client;
        this.server = server;
    }

    public Collection<String> getMods() {
        return mods;
    }

    public DataGenerator getGenerator() {
        return generator;
    }

    public boolean includeClient() {
        return client;
    }

    public boolean includeServer() {
        return server;
    }
}
