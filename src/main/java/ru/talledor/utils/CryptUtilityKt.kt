/*
 * Hashes the string's UTF-8 bytes with MD5 and returns 32 lowercase hex digits, two per byte.
 */
package ru.talledor.utils

import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

@Throws(IOException::class, NoSuchAlgorithmException::class)
fun String.md5(): String {
    val md = MessageDigest.getInstance("MD5")
    val digested = md.digest(toByteArray())
    return digested.joinToString("") { String.format("%02x", it) }
}
