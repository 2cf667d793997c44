// Stand-in for the host (Create 6): Create's configs.
package com.simibubi.create.infrastructure.config;

public class AllConfigs {
    private static final CClient CLIENT = new CClient();

    public static CClient client() {
        return CLIENT;
    }
}
