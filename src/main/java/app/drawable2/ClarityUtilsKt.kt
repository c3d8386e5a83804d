package app.drawable2

// Parses a speed such as "1.5X"; falls back to 1.0 when the text cannot be parsed.
fun String.parseSpeed(): Float {
    var speed = 1f
    try {
        // Drops only the final character, so "1.5X" gives 1.5 and "1.5" gives 1; empty text throws
        // here and keeps the default.
        speed = this.substring(0, this.length - 1).toFloat()
    } catch (e: Exception) {
    }
    return speed
}

fun String.toBackendDefinition(): String {
    return when (this) {
        "OD" -> "original"
        "HD" -> "lud"
        "SD" -> "lhd"
        "LD" -> "lsd"
        else -> "lld"
    }
}

fun String.toDefinitionText(): String {
    return when (this) {
        "OD" -> "原画"
        "HD" -> "超清"
        "SD" -> "高清"
        "LD" -> "标清"
        "2K" -> "2K"
        "4K" -> "4K"
        else -> "流畅"
    }
}
