/*
 * Function object that returns a new empty LinkedList on each call, so callers never share one.
 */
package com.alvotec.core.task

import java.util.LinkedList

object PrepareListInitializer : () -> LinkedList<Any?> {
    override fun invoke(): LinkedList<Any?> {
        return LinkedList()
    }
}
