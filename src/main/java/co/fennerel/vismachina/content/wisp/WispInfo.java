/*
 * Turns the state of a wisp block, a wisp wheel, a bloom lantern and a wisp pedestal into lists of
 * styled text lines, with one describe overload per type. It also registers the English text
 * behind the translation keys those lines use. Each describe reads only getters on the block
 * entity it is given and returns a new list. The list opens with which wisp is present, if any,
 * followed by status lines coloured green for a working or ready state and grey or red otherwise.
 * The key constants join the two halves, so a key that describe emits needs a matching addLang
 * entry to show as text rather than as the raw key.
 */
package co.fennerel.vismachina.content.wisp;

import co.fennerel.vismachina.CreateVisMachina;
import co.fennerel.vismachina.content.lantern.BloomLanternBlockEntity;
import co.fennerel.vismachina.content.pedestal.WispPedestalBlockEntity;
import co.fennerel.vismachina.content.wheel.WispWheelBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

/**
 * Jade's lines for wisp-owning blocks, built from the state the block entities already expose.
 */
public class WispInfo {

    /**
     * Each constant is built by key() during class initialisation, and describe and addLang both
     * refer to these constants, so changing a path changes both sides together.
     */
    public static final String KEY_ATTUNING = key("attuning");
    public static final String KEY_CROSS = key("cross");
    public static final String KEY_FLOWERS = key("flowers");
    public static final String KEY_NO_WISP = key("no_wisp");
    public static final String KEY_ATTRACTING = key("attracting");
    public static final String KEY_NEEDS = key("needs");
    public static final String KEY_TURNING = key("turning");
    public static final String KEY_IDLE = key("idle");
    public static final String KEY_GRAZING = key("grazing");
    public static final String KEY_NOTHING_TO_GRAZE = key("nothing_to_graze");
    public static final String KEY_TENDING = key("tending");
    public static final String KEY_NOTHING_WILTED = key("nothing_wilted");
    public static final String KEY_TENDING_ON = key("tending_on");
    public static final String KEY_NO_GARDEN = key("no_garden");

    public static List<Component> describe(WispBlockEntity wisp) {
        List<Component> lines = new ArrayList<>();
        lines.add(wisp.getElement().getDisplayName());
        // The branches exclude each other and are checked in order: attuning wins over cross, and
        // the flower count appears only for a wisp that is neither attuning, cross nor attuned. An
        // attuned, settled wisp gets just its name line.
        if (wisp.isAttuning()) {
            // percent() supplies digits only, and the pattern's "%s%%" adds the percent sign.
            lines.add(Component.translatable(KEY_ATTUNING,
                    wisp.getAttuningElement().getDisplayName(),
                    percent(wisp.getAttuneProgress()))
                    .withStyle(ChatFormatting.GRAY));
        } else if (wisp.isCross()) {
            lines.add(Component.translatable(KEY_CROSS)
                    .withStyle(ChatFormatting.RED));
        } else if (!wisp.isAttuned()) {
            boolean any = false;
            // Only elements that report isAttuned are counted, and an element with zero flowers
            // gets no line, so there is at most one line per such element.
            for (WispElement element : WispElement.values()) {
                if (!element.isAttuned()) continue;
                int count = wisp.countFlowers(element);
                if (count == 0) continue;
                any = true;
                // The threshold is inclusive: a count equal to ATTUNE_FLOWERS already turns the
                // line green.
                boolean enough = count >= WispBlockEntity.ATTUNE_FLOWERS;
                lines.add(Component.translatable(KEY_FLOWERS,
                                element.getElementName(), count, WispBlockEntity.ATTUNE_FLOWERS)
                        .withStyle(enough ? ChatFormatting.GREEN : ChatFormatting.GRAY));
            }
            // A single grey fallback line appears when every counted element had zero flowers.
            if (!any) lines.add(Component.translatable(KEY_NO_GARDEN)
                    .withStyle(ChatFormatting.GRAY));
        }
        return lines;
    }

    /**
     * There are three outcomes, each returning early. With no wisp there are two grey lines naming
     * the DRIVER element. A wisp of another element gets its name plus the same needs line. Only a
     * DRIVER wisp gets the flower counts and the running state.
     */
    public static List<Component> describe(WispWheelBlockEntity wheel) {
        List<Component> lines = new ArrayList<>();
        WispElement wisp = wheel.getWisp();
        if (wisp == null) {
            lines.add(Component.translatable(KEY_NO_WISP)
                    .withStyle(ChatFormatting.GRAY));
            lines.add(Component.translatable(KEY_NEEDS, WispWheelBlockEntity.DRIVER.getDisplayName())
                    .withStyle(ChatFormatting.GRAY));
            return lines;
        }
        lines.add(wisp.getDisplayName());
        if (wisp != WispWheelBlockEntity.DRIVER) {
            lines.add(Component.translatable(KEY_NEEDS, WispWheelBlockEntity.DRIVER.getDisplayName())
                    .withStyle(ChatFormatting.GRAY));
            return lines;
        }
        lines.add(Component.translatable(KEY_GRAZING,
                        WispWheelBlockEntity.DRIVER.getElementName(),
                        wheel.getFreshFlowers(), wheel.getWiltedFlowers())
                .withStyle(ChatFormatting.GRAY));
        // isRunning picks both the key and the colour, so a running wheel reads a green "Turning"
        // and a stopped one a grey "Nothing to graze".
        lines.add(Component.translatable(wheel.isRunning() ? KEY_TURNING : KEY_NOTHING_TO_GRAZE)
                .withStyle(wheel.isRunning() ? ChatFormatting.GREEN : ChatFormatting.GRAY));
        return lines;
    }

    /**
     * Follows the same three cases as the wheel, using the lantern's own DRIVER. The second count
     * comes from getTending, and a running lantern uses the tending key.
     */
    public static List<Component> describe(BloomLanternBlockEntity lantern) {
        List<Component> lines = new ArrayList<>();
        WispElement wisp = lantern.getWisp();
        if (wisp == null) {
            lines.add(Component.translatable(KEY_NO_WISP)
                    .withStyle(ChatFormatting.GRAY));
            lines.add(Component.translatable(KEY_NEEDS, BloomLanternBlockEntity.DRIVER.getDisplayName())
                    .withStyle(ChatFormatting.GRAY));
            return lines;
        }
        lines.add(wisp.getDisplayName());
        if (wisp != BloomLanternBlockEntity.DRIVER) {
            lines.add(Component.translatable(KEY_NEEDS, BloomLanternBlockEntity.DRIVER.getDisplayName())
                    .withStyle(ChatFormatting.GRAY));
            return lines;
        }
        lines.add(Component.translatable(KEY_GRAZING,
                        BloomLanternBlockEntity.DRIVER.getElementName(),
                        lantern.getFreshFlowers(), lantern.getTending())
                .withStyle(ChatFormatting.GRAY));
        lines.add(Component.translatable(lantern.isRunning() ? KEY_TENDING_ON : KEY_NOTHING_TO_GRAZE)
                .withStyle(lantern.isRunning() ? ChatFormatting.GREEN : ChatFormatting.GRAY));
        return lines;
    }

    public static List<Component> describe(WispPedestalBlockEntity pedestal) {
        List<Component> lines = new ArrayList<>();
        // Progress is shown only while a charm is present; otherwise the pedestal reports no wisp
        // and no number.
        if (pedestal.hasCharm()) {
            lines.add(Component.translatable(KEY_ATTRACTING, percent(pedestal.getProgress()))
                    .withStyle(ChatFormatting.GRAY));
        } else {
            lines.add(Component.translatable(KEY_NO_WISP)
                    .withStyle(ChatFormatting.GRAY));
        }
        return lines;
    }

    /** Registers the element names, the tooltip lines and Jade's category label. */
    public static void addLang() {
        // Each element gets two entries: the display key holds the full English name, and the
        // element key holds it with " Wisp" removed, for lines that name only the element.
        for (WispElement element : WispElement.values()) {
            CreateVisMachina.REGISTRATE.addRawLang(element.getDisplayKey(), element.getEnglishName());
            CreateVisMachina.REGISTRATE.addRawLang(element.getElementKey(), element.getEnglishName().replace(" Wisp", ""));
        }
        // Here %% is a literal percent sign and each %s is filled in order from the describe
        // arguments.
        CreateVisMachina.REGISTRATE.addRawLang(KEY_ATTUNING, "Attuning to %s: %s%%");
        CreateVisMachina.REGISTRATE.addRawLang(KEY_CROSS, "Cross. Refusing all offers");
        CreateVisMachina.REGISTRATE.addRawLang(KEY_FLOWERS, "%s flowers nearby: %s / %s");
        CreateVisMachina.REGISTRATE.addRawLang(KEY_NO_WISP, "No wisp");
        CreateVisMachina.REGISTRATE.addRawLang(KEY_ATTRACTING, "Attracting a wisp: %s%%");
        CreateVisMachina.REGISTRATE.addRawLang(KEY_NEEDS, "Needs a %s");
        CreateVisMachina.REGISTRATE.addRawLang(KEY_TURNING, "Turning");
        CreateVisMachina.REGISTRATE.addRawLang(KEY_IDLE, "Not enough flowers");
        CreateVisMachina.REGISTRATE.addRawLang(KEY_GRAZING, "%s flowers nearby: %s fresh, %s wilted");
        CreateVisMachina.REGISTRATE.addRawLang(KEY_NOTHING_TO_GRAZE, "Nothing to graze");
        CreateVisMachina.REGISTRATE.addRawLang(KEY_TENDING, "Tending %s wilted flowers");
        CreateVisMachina.REGISTRATE.addRawLang(KEY_NOTHING_WILTED, "Nothing wilting nearby");
        CreateVisMachina.REGISTRATE.addRawLang(KEY_TENDING_ON, "Tending the garden");
        CreateVisMachina.REGISTRATE.addRawLang(KEY_NO_GARDEN, "No elemental flowers within 5 blocks");
        // The category label uses Jade's config key naming rather than the tooltip prefix.
        CreateVisMachina.REGISTRATE.addRawLang("config.jade.plugin_createvismachina.wisp", "Wisps");
    }

    /** Progress as a whole percent, rounded to the nearest. */
    private static String percent(float progress) {
        // Math.round of the float gives an int, so 0.456 becomes 45.6 and then "46", and 1.0
        // becomes "100".
        return String.valueOf(Math.round(progress * 100));
    }

    /**
     * For example, "cross" becomes "createvismachina.tooltip.wisp.cross".
     */
    private static String key(String path) {
        return "createvismachina.tooltip.wisp." + path;
    }
}
