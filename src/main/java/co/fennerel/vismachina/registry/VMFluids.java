/*
 * Holds no fluid entries, and register() has an empty body.
 */
package co.fennerel.vismachina.registry;

public class VMFluids {

    public static void register() {
    }

}
