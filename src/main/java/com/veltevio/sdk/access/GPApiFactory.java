/*
 * Hands out the one GPApi created when this class loads.
 */
package com.veltevio.sdk.access;

public final class GPApiFactory {
    private static final GPApi api = new GPApi();

    private GPApiFactory() {
    }

    public static GPApi getGPApi() {
        return api;
    }
}
