package app.device

import android.os.Environment
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Properties

/**
 * The system's build properties, read from build.prop under the system root; a missing or
 * unreadable file throws IOException.
 */
class BuildProperties private constructor() {
    private val properties = Properties()

    init {
        FileInputStream(File(Environment.getRootDirectory(), "build.prop")).use { properties.load(it) }
    }

    fun getProperty(name: String, defaultValue: String?): String? = properties.getProperty(name, defaultValue)

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun newInstance(): BuildProperties = BuildProperties()
    }
}
