// Stand-in for the Jivo SDK entry point: keeps the widget id, config and contact info; there is no chat server here.
package com.jivosite.sdk;

import android.content.Context;
import android.util.Log;
import com.jivosite.sdk.support.builders.Config;
import com.jivosite.sdk.support.builders.ContactInfo;

public final class Jivo {
    private static String widgetId;
    private static Config config;
    private static ContactInfo contactInfo;
    private static boolean logging;

    private Jivo() {}

    public static void init(Context appContext, String widgetId) {
        Jivo.widgetId = widgetId;
        log("init " + widgetId);
    }

    public static void setConfig(Config config) {
        Jivo.config = config;
    }

    public static void enableLogging() {
        logging = true;
    }

    public static void setContactInfo(ContactInfo info) {
        contactInfo = info;
        log("contact " + info.name);
    }

    public static Config getConfig() {
        return config;
    }

    private static void log(String message) {
        if (logging) Log.d("Jivo", message);
    }
}
