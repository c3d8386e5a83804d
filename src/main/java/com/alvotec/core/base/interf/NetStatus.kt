/*
 * Result categories of a network load: failure, no data, or normal.
 */
package com.alvotec.core.base.interf

enum class NetStatus{
    EXCEPTION,
    EMPTY,
    NORMAL
}
