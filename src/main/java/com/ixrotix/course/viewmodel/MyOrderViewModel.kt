/*
 * Runs one CountDownTimer per order number and relays each tick as an OrderCountDownEntity event.
 * startCountDown ignores orders with no number or zero remaining time. It also ignores orders that
 * already have a timer, so binding the same order again does not start a second timer.
 * cancelAllTimers stops and forgets every timer. postEditSuccess only posts a message event.
 */
package com.ixrotix.course.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.livedata.Event
import com.ixrotix.business.data.raw.ClassOrderEntity
import com.ixrotix.business.data.raw.OrderCountDownEntity

class MyOrderViewModel : BaseViewModel() {

    val messageEvents = MutableLiveData<Event<String>>()
    val countDownEvents = MutableLiveData<Event<OrderCountDownEntity>>()


    val timers = hashMapOf<String, CountDownTimer>()

    fun cancelAllTimers() {
        timers.values.forEach {
            it.cancel()
        }
        timers.clear()
    }

    fun postEditSuccess() {
        messageEvents.value = Event("edit_data_success")
    }

    fun startCountDown(entity: ClassOrderEntity) {
        if (entity.order_no.isNullOrEmpty()) return
        val countDownTime = entity.countDownTime
        if (countDownTime == 0L) return
        // Finished timers stay in the map, so an order number that counted down once is not
        // restarted until cancelAllTimers clears it.
        var timer = timers[entity.order_no!!]
        if (timer != null) return

        // The first tick reports the remaining time plus 500 ms, for example 3500 for a
        // countDownTime of 3000.
        timer = object : CountDownTimer(countDownTime + 500, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                countDownEvents.value = Event(OrderCountDownEntity(entity.order_no!!, millisUntilFinished))
            }

            override fun onFinish() {
                countDownEvents.value = Event(OrderCountDownEntity(entity.order_no!!, 0))
            }
        }
        timer.start()
        timers[entity.order_no!!] = timer
    }
}
