/*
 * Installs the world showcase only when the JVM system property named by PROPERTY equals "true",
 * ignoring case.
 */
package co.fennerel.vismachina.showcase;

public final class ShowcaseRunner {

    public static final String PROPERTY = "createvismachina.showcase";

    private ShowcaseRunner() {}

    public static boolean enabled() {
        return Boolean.getBoolean(PROPERTY);
    }

    public static void install() {
        if (!enabled()) return;
        WorldShowcaseRunner.install();
    }
}
