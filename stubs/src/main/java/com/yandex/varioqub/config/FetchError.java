// Stand-in for Yandex Varioqub: why a config fetch failed.
package com.yandex.varioqub.config;

public enum FetchError { INTERNAL_ERROR }
