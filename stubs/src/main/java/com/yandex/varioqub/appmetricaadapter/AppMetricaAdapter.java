// Stand-in for Yandex Varioqub's AppMetrica adapter: keeps the context it is built with.
package com.yandex.varioqub.appmetricaadapter;

import android.content.Context;

public class AppMetricaAdapter {
    private final Context context;

    public AppMetricaAdapter(Context context) {
        this.context = context;
    }
}
