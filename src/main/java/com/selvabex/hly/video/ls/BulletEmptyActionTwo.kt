package com.selvabex.hly.video.ls

/**
 * No-op callback used while setting up the bullet list.
 */
object BulletEmptyActionTwo : () -> Unit {
    /**
     * A second shared instance that also does nothing when invoked.
     */
    override fun invoke() {
        // Intentionally left blank.
    }
}
