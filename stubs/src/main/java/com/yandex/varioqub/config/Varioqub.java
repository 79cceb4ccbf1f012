// Stand-in for Yandex Varioqub config: no remote config here, so fetches succeed with nothing new and flags read their defaults.
package com.yandex.varioqub.config;

import android.content.Context;
import com.yandex.varioqub.appmetricaadapter.AppMetricaAdapter;

public final class Varioqub {
    private static VarioqubSettings settings;

    private Varioqub() {}

    public static void init(VarioqubSettings settings, AppMetricaAdapter adapter, Context context) {
        Varioqub.settings = settings;
    }

    public static void fetchConfig(OnFetchCompleteListener listener) {
        if (settings == null) listener.onError("Varioqub is not initialized", FetchError.INTERNAL_ERROR);
        else listener.onSuccess();
    }

    public static void activateConfig(Runnable callback) {
        callback.run();
    }

    public static boolean getBoolean(String name, boolean defaultValue) {
        return defaultValue;
    }
}
