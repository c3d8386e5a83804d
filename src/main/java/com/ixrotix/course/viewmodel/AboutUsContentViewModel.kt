/*
 * Exposes data-binding observables for a loading flag, an empty flag and a content string, with no
 * logic.
 */
package com.ixrotix.course.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.alvotec.core.base.BaseViewModel

class AboutUsContentViewModel: BaseViewModel() {

    val loading = ObservableBoolean()
    val empty = ObservableBoolean()
    val content = ObservableField<String>()

}
