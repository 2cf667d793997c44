// Stand-in for the host (Minecraft 1.21.1): text that is either literal or a translation key with arguments, and appended parts; colours are not kept, as the stand-in draws text without them.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String key;
    private final Object[] args;
    private final String text;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String key, Object[] args, String text) {
        this.key = key;
        this.args = args;
        this.text = text;
    }

    public MutableComponent withStyle(ChatFormatting format) {
        return this;
    }

    public MutableComponent withColor(int color) {
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(key, args, text);
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(text != null ? text : format(Language.getOrDefault(key)));
        for (Component sibling : siblings)
            out.append(sibling.getString());
        return out.toString();
    }

    /** Fills %s and %n$s with the arguments; %% is a percent sign. */
    private String format(String pattern) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c != '%' || i + 1 >= pattern.length()) {
                out.append(c);
                continue;
            }
            char d = pattern.charAt(++i);
            if (d == '%') {
                out.append('%');
            } else if (d == 's') {
                out.append(arg(next++));
            } else if (Character.isDigit(d) && pattern.indexOf("$s", i) == i + 1) {
                out.append(arg(d - '1'));
                i += 2;
            } else {
                out.append(c).append(d);
            }
        }
        return out.toString();
    }

    private String arg(int i) {
        // An index out of range gives an empty string here; Minecraft then shows the whole
        // translated text unformatted.
        if (i < 0 || i >= args.length) return "";
        return args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]);
    }

    @Override
    public String toString() {
        return getString();
    }
}
