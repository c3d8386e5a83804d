/*
 * Runs one CountDownTimer per open course, grouped by list position. Every tick from every timer
 * goes to the shared countDownLiveData, tagged with its course id so observers can tell the timers
 * apart. Timers are stored in timers and stop only through the cancel methods.
 */
package com.selvabex.hly.main.viewmodel

import android.os.CountDownTimer

import androidx.lifecycle.MutableLiveData

import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.livedata.Event
import com.ixrotix.business.data.raw.HLYOpenCourseWithTeacherEntity
import com.ixrotix.business.data.raw.OpenCourseCountDownEntity

import app.ui.util.intOrZero

import java.util.HashMap

class HuiLeYaMainViewModel : BaseViewModel() {

    val progressLiveData = MutableLiveData<Event<Float>>()
    var scale = 0f
    val countDownLiveData = MutableLiveData<Event<OpenCourseCountDownEntity>>()
    /**
     * Maps list position to a map of course id string to its running timer.
     */
    val timers = HashMap<Int, HashMap<String, CountDownTimer>>()
    fun startCountDown(dataPosition: Int, item: HLYOpenCourseWithTeacherEntity) {
        if (item.course_id.intOrZero() == 0) return
        val countDownTime = item.countDownTime
        if (countDownTime == 0L) {
            return
        }
        if (timers[dataPosition] == null) {
            timers[dataPosition] = HashMap()
        }

        // one timer per course id, grouped by list position
        val hashMap = timers[dataPosition]
        val timer = hashMap?.get(item.course_id.toString())
        // A timer already running for this course at this position is kept, so binding the same
        // item again starts no duplicate.
        if (timer != null) {
            return
        }
        // The extra 500 ms shifts every tick up. For countDownTime 10000, the first tick reports
        // about 10500, so whole-second division starts at 10 rather than 9.
        val cts: CountDownTimer = object : CountDownTimer(countDownTime + 500, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val event = Event(OpenCourseCountDownEntity(item.course_id!!, millisUntilFinished))
                countDownLiveData.value = event
            }

            override fun onFinish() {
                // onFinish posts 0 remaining so observers see the countdown end.
                val event = Event(OpenCourseCountDownEntity(item.course_id!!, 0))
                countDownLiveData.value = event
            }
        }
        hashMap?.put(item.course_id.toString(), cts)
        cts.start()
    }

    fun cancelAllCountDowns() {
        timers.forEach {
            it.value.forEach {
                it.value.cancel()
            }
        }
        timers.clear()
    }

    fun cancelCountDowns(pos: Int) {
        timers[pos]?.forEach {
            it.value.cancel()
        }
        // The emptied inner map stays under pos, and a later startCountDown at pos reuses it.
        timers[pos]?.clear()
    }
}
