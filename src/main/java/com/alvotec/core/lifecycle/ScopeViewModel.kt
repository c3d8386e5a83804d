/*
 * Keeps any value inside a ViewModel so it lives as long as its store, and the Factory builds a
 * new value through its function on each create.
 */
package com.alvotec.core.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ScopeViewModel<V> internal constructor(val value: V) : ViewModel() {
    class Factory<V> internal constructor(val valueFactory: () -> V) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ScopeViewModel(valueFactory()) as? T ?: throw IllegalArgumentException("Unknown type")
        }
    }
}
