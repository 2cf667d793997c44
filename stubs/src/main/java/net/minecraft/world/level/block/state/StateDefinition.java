// Stand-in for the host (Minecraft 1.21.1): the properties of a block and its canonical states.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    final Block owner;
    final List<Property<?>> properties;
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();

    private StateDefinition(Block owner, List<Property<?>> properties) {
        this.owner = owner;
        this.properties = properties;
    }

    /** The one state of these values, made on first use. */
    BlockState state(Map<Property<?>, Comparable<?>> values) {
        // Made on first request here; Minecraft builds every combination when the definition is
        // created.
        return states.computeIfAbsent(values, v -> new BlockState(this, v));
    }

    @SuppressWarnings("unchecked")
    public S any() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : properties)
            values.put(p, p.getPossibleValues().get(0));
        return (S) state(values);
    }

    /** Every combination of the property values. */
    @SuppressWarnings("unchecked")
    public List<S> getPossibleStates() {
        List<BlockState> all = new ArrayList<>(List.of((BlockState) any()));
        for (Property<?> p : properties) {
            List<BlockState> next = new ArrayList<>();
            for (BlockState s : all)
                for (Comparable<?> v : p.getPossibleValues())
                    next.add(s.with(p, v));
            all = next;
        }
        return (List<S>) all;
    }

    public static class Builder<O, S> {
        private final Block owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(Block owner) {
            this.owner = owner;
        }

        /**
         * Takes any property, repeats included; Minecraft's builder throws on a duplicate name, a
         * bad name or a single-valued property.
         */
        public Builder<O, S> add(Property<?>... properties) {
            this.properties.addAll(List.of(properties));
            return this;
        }

        public StateDefinition<O, S> create() {
            return new StateDefinition<>(owner, properties);
        }
    }
}
