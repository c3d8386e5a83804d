/*
 * Maps player actions to analytics event names and reports them through onEvent. Most functions
 * take a page source of "video", "live" or "live_play_back" and send nothing for any other source.
 * The speed and clarity functions fall back to a default event instead. The live variants use
 * isLive to turn their flag into a page-source string.
 */
package app.drawable2

import app.rtc.audio.Analytics

/**
 * Live has no play-note event, so only video and playback report; the else branch returns from the
 * function before onEvent.
 */
fun Analytics.trackPlayNote(pageSource: String) {
    val event: String = when (pageSource) {
        "video" -> "video_playnotes_click"
        "live_play_back" -> "playback_playnotes_click"
        else -> return
    }
    onEvent(event)
}

fun Analytics.trackAddNote(pageSource: String) {
    val event: String = when (pageSource) {
        "video" -> "video_addnotes_click"
        "live_play_back" -> "playback_addnotes_click"
        "live" -> "live_addnotes_click"
        else -> return
    }
    onEvent(event)
}

fun Analytics.trackDeleteNote(pageSource: String) {
    val event: String = when (pageSource) {
        "video" -> "video_deletenotes_click"
        "live_play_back" -> "playback_deletenotes_click"
        "live" -> "live_deletenotes_click"
        else -> return
    }
    onEvent(event)
}

/**
 * Speeds match by exact float equality, so a value such as 2.0f or 0.7999f reports the 1.0 event.
 */
fun Analytics.trackVideoMultipleSpeed(speed: Float) {
    val event = when (speed) {
        0.75f -> "video_multiplespeed0.75_click"
        1.0f -> "video_multiplespeed1.0_click"
        1.25f -> "video_multiplespeed1.25_click"
        1.5f -> "video_multiplespeed1.5_click"
        1.75f -> "video_multiplespeed1.75_click"
        else -> "video_multiplespeed1.0_click"
    }
    onEvent(event)
}

/**
 * The event suffix is one step above the definition code: HD reports UHD, SD reports HD, LD
 * reports SD, and any other value, including 2K or 4K, reports LD.
 */
fun Analytics.trackVideoMultipleClarity(definition: String) {
    val event = when (definition) {
        "OD" -> "video_sharpnessOD_click"
        "HD" -> "video_sharpnessUHD_click"
        "SD" -> "video_sharpnessHD_click"
        "LD" -> "video_sharpnessSD_click"
        else -> "video_sharpnessLD_click"
    }
    onEvent(event)
}

fun Analytics.trackAddInstruction(pageSource: String) {
    val event: String = when (pageSource) {
        "video" -> "video_adddescription_click"
        "live_play_back" -> "playback_adddescription_click"
        "live" -> "live_adddescription_click"
        else -> return
    }
    onEvent(event)
}

fun Analytics.trackUpdateInstruction(pageSource: String) {
    val event: String = when (pageSource) {
        "video" -> "video_editdescription_click"
        "live_play_back" -> "playback_editdescription_click"
        "live" -> "live_editdescription_click"
        else -> return
    }
    onEvent(event)
}

fun Analytics.trackOnlySeeTeacher(pageSource: String) {
    val event: String = when (pageSource) {
        "live" -> "live_teacher_click"
        "live_play_back" -> "playback_teacher_click"
        else -> return
    }
    onEvent(event)
}

fun Analytics.trackWatchNoteImage(pageSource: String) {
    val event: String = when (pageSource) {
        "video" -> "video_image_view"
        "live_play_back" -> "playback_image_view"
        else -> return
    }
    onEvent(event)
}

// Both live and playback report the playback speed events.
fun Analytics.trackLiveMultipleSpeed(live: Boolean, speed: Float) {
    // 1.0f has no case of its own here, so it and any unlisted speed fall through to the 1.0
    // event.
    val event: String = if (live) {
        when (speed) {
            0.75f -> "playback_multiplespeed0.75_click"
            1.25f -> "playback_multiplespeed1.25_click"
            1.5f -> "playback_multiplespeed1.5_click"
            1.75f -> "playback_multiplespeed1.75_click"
            else -> "playback_multiplespeed1.0_click"
        }
    } else {
        when (speed) {
            0.75f -> "playback_multiplespeed0.75_click"
            1.25f -> "playback_multiplespeed1.25_click"
            1.5f -> "playback_multiplespeed1.5_click"
            1.75f -> "playback_multiplespeed1.75_click"
            else -> "playback_multiplespeed1.0_click"
        }
    }

    // isLive returns only these two strings, so the event is sent in every case.
    when (isLive(live)) {
        "live" -> onEvent(event)
        "live_play_back" -> onEvent(event)
    }
}

/**
 * Uses the same one-step-up suffix mapping as trackVideoMultipleClarity, with a live_ or playback_
 * prefix chosen by the flag.
 */
fun Analytics.trackLiveMultipleClarity(live: Boolean, definition: String) {
    val event: String = if (live) {
        when (definition) {
            "LD" -> "live_sharpnessSD_click"
            "SD" -> "live_sharpnessHD_click"
            "HD" -> "live_sharpnessUHD_click"
            "OD" -> "live_sharpnessOD_click"
            else -> "live_sharpnessLD_click"
        }
    } else {
        when (definition) {
            "LD" -> "playback_sharpnessSD_click"
            "SD" -> "playback_sharpnessHD_click"
            "HD" -> "playback_sharpnessUHD_click"
            "OD" -> "playback_sharpnessOD_click"
            else -> "playback_sharpnessLD_click"
        }
    }
    when (isLive(live)) {
        "live" -> onEvent(event)
        "live_play_back" -> onEvent(event)
    }
}

/**
 * Live and playback both report playback_full_click, and video sends nothing.
 */
fun Analytics.trackFullScreen(pageSource: String) {
    when (pageSource) {
        "live" -> onEvent("playback_full_click")
        "live_play_back" -> onEvent("playback_full_click")
    }
}

/**
 * An unmatched page source matches no branch, so nothing is sent.
 */
fun Analytics.trackLandscapeLock(pageSource: String) {
    when (pageSource) {
        "video" -> onEvent("video_lock")
        "live" -> onEvent("live_lock")
        "live_play_back" -> onEvent("playback_lock")
    }
}

/**
 * Converts the flag into the page-source string the tracking functions compare against.
 */
fun isLive(isLive: Boolean): String {
    return if (isLive) "live" else "live_play_back"
}
