package com.selvabex.hly.video.ls

/**
 * No-op callback used while setting up the bullet list.
 */
object BulletEmptyActionOne : () -> Unit {
    /**
     * Being an object, every use shares this single stateless instance.
     */
    override fun invoke() {
        // Intentionally left blank.
    }
}
