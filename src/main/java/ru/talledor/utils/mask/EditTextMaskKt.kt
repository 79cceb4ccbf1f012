/*
 * Adds an email check to String: non-empty and matching Android's EMAIL_ADDRESS pattern.
 */
@file:JvmName("EditTextMaskKt")

package ru.talledor.utils.mask

import android.util.Patterns

fun String.isValidEmail() = isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
