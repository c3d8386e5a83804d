/*
 * Holds bindable state for a cached-video screen, including the edit-mode flag, storage usage and
 * video and selection counts, plus LiveData channels for edit-mode changes and refresh requests.
 * parseSpaceInfo fills the two storage fields, and toggleEditMode flips the flag and then
 * publishes the new value.
 */
package com.selvabex.hly.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import app.device.AppConfigUtils
import com.selvabex.hly.cache.adapter.FragmentPagerAdapter
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.livedata.Event

class CacheVideoViewModel :BaseViewModel(){
    var adapter: FragmentPagerAdapter ?=null
    val editMode = ObservableBoolean()
    val editModeEvent = MutableLiveData<Event<Boolean>>()
    val refreshData = MutableLiveData<Any>()
    val usedSpace = ObservableField<String>()
    val totalSpace = ObservableField<String>()
    val videoCount = ObservableInt()
    val selectedCount = ObservableInt()

    fun parseSpaceInfo() {
        // Space info comes as "used:total"
        val info = AppConfigUtils.getSpaceInfo().split(":")
        // For example, "3GB:32GB" gives used "3GB" and total "32GB"; a string without a colon
        // yields one element, so info[1] throws IndexOutOfBoundsException.
        usedSpace.set(info[0])
        totalSpace.set(info[1])
    }
    fun toggleEditMode() {
        editMode.set(!editMode.get())
        // Reads the flag after the set above, so the Event carries the new state, not the old one.
        editModeEvent.value = Event(editMode.get())
    }
}
