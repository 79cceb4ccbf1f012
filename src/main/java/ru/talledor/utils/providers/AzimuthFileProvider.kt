/*
 * Subclasses the AndroidX FileProvider without adding behaviour, giving the app its own provider
 * class.
 */
package ru.talledor.utils.providers

import androidx.core.content.FileProvider

class AzimuthFileProvider : FileProvider() {
}
