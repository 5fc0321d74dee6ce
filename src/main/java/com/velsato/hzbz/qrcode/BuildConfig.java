package com.velsato.hzbz.qrcode;

public final class BuildConfig {
    /** Base API host (always ends with a slash). */
    public static final String API_HOST = "https://api.qrapp.example/";

    public static final String APPLICATION_ID = "com.velsato.hzbz.qrcode";

    public static final String APP_SOURCE = "fyewm";

    public static final String BUILD_TYPE = "release";

    public static final String CHANNEL = "huaweisdd";

    public static final boolean DEBUG = false;

    public static final String FLAVOR = "huaweisdd";

    public static final int VERSION_CODE = 100;

    public static final String VERSION_NAME = "1.0.0";
}
