package com.ixrotix.course

import org.junit.After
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

    @After
    fun reset() = TestUi.reset()
}
