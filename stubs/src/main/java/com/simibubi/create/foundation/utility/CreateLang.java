// Stand-in for the host (Create 6): builds lines of text, such as indented goggle tooltip lines.
package com.simibubi.create.foundation.utility;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class CreateLang {

    public static LangBuilder builder() {
        return new LangBuilder();
    }

    public static class LangBuilder {
        private final MutableComponent component = Component.empty();

        public LangBuilder add(Component part) {
            component.append(part);
            return this;
        }

        /** Adds the built text to the tooltip as one line, indented by four spaces. */
        public void forGoggles(List<? super MutableComponent> tooltip) {
            tooltip.add(Component.literal("    ").append(component));
        }
    }
}
