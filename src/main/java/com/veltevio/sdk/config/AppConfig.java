package com.veltevio.sdk.config;

/**
 * The game's appId from initSdk, and the server's base URL: the setting
 * veltevio.server (a system property), else the server stand-in's address on this machine.
 */
public final class AppConfig {
    private static String appId;

    private AppConfig() {
    }

    public static void init(String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getServerUrl() {
        return System.getProperty("veltevio.server", "http://127.0.0.1:8765");
    }
}
