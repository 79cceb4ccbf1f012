/*
 * Int keys for binding variable names, from _all at 0 to viewModel at 3.
 */
package ru.talledor;

public class BR {
    public static final int _all = 0;
    public static final int fragment = 1;
    public static final int view = 2;
    public static final int viewModel = 3;
}
