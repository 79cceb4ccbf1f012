package ru.talledor

import org.junit.Test

/**
 * The README's start command: runs the app from its launcher against the stand-in server and
 * prints what the screen shows. Not part of the test suite (its name matches no test pattern).
 */
class ShowApp : AppTest() {
    @Test
    fun show() {
        val main = follow(launch())
        waitFor("the first tab") { texts(main).size > 3 }
        println("Activity: ${main.javaClass.name}")
        println("Title: ${main.findViewById<android.widget.TextView>(R.id.text_screen_title)?.text}")
        println("Texts on screen:")
        texts(main).forEach { println("  $it") }
    }
}
