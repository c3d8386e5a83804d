package com.ixrotix.course

import org.junit.After
import org.junit.Before
import org.junit.BeforeClass

/** A test of the app against the local server, with the per-process state reset after each. */
abstract class AppTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.start()
        }
    }

    @Before
    fun printCrashes() = TestUi.printCrashes()

    @After
    fun reset() = TestUi.reset()
}
