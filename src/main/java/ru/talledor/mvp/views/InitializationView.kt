/*
 * Declares one extra call, finish, which takes nothing and returns nothing.
 */
package ru.talledor.mvp.views

interface InitializationView : BaseView {
  fun finish()
}
