/*
 * Declares an empty model class for the web view screen.
 */
package ru.talledor.mvp.models

class WebViewActivityModel
