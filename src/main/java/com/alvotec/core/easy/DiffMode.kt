/*
 * Names two diff modes, UNIQUE and DATA.
 */
package com.alvotec.core.easy

enum class DiffMode {
    UNIQUE,
    DATA
}
