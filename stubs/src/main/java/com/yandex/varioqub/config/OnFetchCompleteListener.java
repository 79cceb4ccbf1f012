// Stand-in for Yandex Varioqub: the callback of a config fetch.
package com.yandex.varioqub.config;

public interface OnFetchCompleteListener {
    void onSuccess();

    void onError(String message, FetchError error);
}
