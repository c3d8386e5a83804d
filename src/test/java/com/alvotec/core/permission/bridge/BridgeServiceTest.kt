/*
 * Binds BridgeService under Robolectric and sends it one raw Binder transaction, as a client
 * would. The test then checks two things: the call is posted on the LiveEventBus key
 * invokeWithArgs as the method name followed by its arguments, and the activity it starts is
 * finishing.
 */
package com.alvotec.core.permission.bridge

import android.content.Intent
import android.os.IBinder
import android.os.Parcel
import com.ixrotix.course.AppTest
import com.ixrotix.course.TestUi
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A client's call on the bound bridge reaches the app through BridgeActivity, arguments in order. */
@RunWith(RobolectricTestRunner::class)
class BridgeServiceTest : AppTest() {
    @Test
    fun boundCallIsPostedUnderItsName() {
        val posted = mutableListOf<Array<String>>()
        LiveEventBus.get("invokeWithArgs", Array<String>::class.java).observeForever { posted += it }
        val binder = Robolectric.buildService(BridgeService::class.java).create().get().onBind(Intent())!!
        val data = Parcel.obtain().apply {
            // AIDL reads the interface token first, then the method name and the argument array,
            // in that order.
            writeInterfaceToken("app.context.IBridge")
            writeString("course.open")
            writeStringArray(arrayOf("104", "5101"))
        }
        val reply = Parcel.obtain()
        // AIDL numbers methods from FIRST_CALL_TRANSACTION, so +7 selects the eighth declared
        // method.
        assertTrue(binder.transact(IBinder.FIRST_CALL_TRANSACTION + 7, data, reply, 0))
        // Rethrows any exception the service wrote into the reply.
        reply.readException()
        // single() also asserts that exactly one activity was started.
        val bridge = TestUi.started().single().get()
        TestUi.settle()
        assertArrayEquals(arrayOf("course.open", "104", "5101"), posted.single())
        assertTrue(bridge.isFinishing)
    }
}
