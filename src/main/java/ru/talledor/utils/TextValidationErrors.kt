/*
 * Outcome of a text check: bad content, bad length, or valid.
 */
package ru.talledor.utils

enum class TextValidationErrors {
    WRONG_DATA,
    WRONG_LENGTH,
    OK
}
