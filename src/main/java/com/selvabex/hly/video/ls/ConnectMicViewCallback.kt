package com.selvabex.hly.video.ls

/**
 * The connect-mic view callback of the live room: gives the mic user list access to its activity
 * (used to open the system settings when the microphone permission is missing).
 */
class ConnectMicViewCallback(val activity: HLYLivingStreamActivity)
