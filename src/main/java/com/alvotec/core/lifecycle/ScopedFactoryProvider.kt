/*
 * Wraps a creator function in a function that returns a new Factory on each call.
 */
package com.alvotec.core.lifecycle

internal class ScopedFactoryProvider<V>(private val creator: () -> V) : () -> ScopeViewModel.Factory<V> {
    override fun invoke(): ScopeViewModel.Factory<V> {
        return ScopeViewModel.Factory(creator)
    }
}
