/*
 * Declares one extra call, enableJivo, with no arguments and no result.
 */
package ru.talledor.mvp.views

interface ContactsView : BaseView {
  fun enableJivo()
}
