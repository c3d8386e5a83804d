/*
 * Declares the three modes a camera screen can be in: normal, photo and video.
 */
package com.alvotec.camera.constant

enum class CameraMode {
    NORMAL,
    PHOTO,
    VIDEO
}
