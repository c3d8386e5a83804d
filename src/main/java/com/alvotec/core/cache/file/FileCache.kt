/*
 * Stores Java-serialized objects as one file per key, in a FileCache folder under either the app's
 * cache directory or its files directory, picked on each call by useCache. The companion's init,
 * or setFilesRoot, must run first to set both root paths. After that, the shared instance from the
 * holder object reads with readObject or get and writes with put. Each builds its path as root +
 * separator + key.
 */
package com.alvotec.core.cache.file

import android.content.Context
import com.tencent.bugly.crashreport.CrashReport
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class FileCache {
    /**
     * Creates the chosen root folder if it is absent; it returns false only when mkdirs fails, and
     * then readObject and put skip the file.
     */
    fun ensureDir(useCache: Boolean): Boolean {
        val rootDir = getRootDir(useCache)
        var item = File(rootDir)
        if (!item.exists()) {
            return item.mkdirs()
        }
        return true
    }

    fun <T> readObject(key: String, default: T?, useCache: Boolean): T? {
        return try {
            var obj: Any? = null
            if (ensureDir(useCache)) {
                val rootDir = getRootDir(useCache)
                val file = File("$rootDir${File.separator}$key")
                FileInputStream(file).use {
                    ObjectInputStream(it).use {
                        obj = it.readObject()
                    }
                }
            }
            // A file whose stored object is null yields default instead.
            return (obj ?: default) as? T
        } catch (e: Exception) {
            // Any failure, including a missing file or a failed deserialization, returns null, not
            // default.
            null
        }
    }

    fun <T> get(key: String, useCache: Boolean): T? = readObject(key, null, useCache)

    /**
     * useCache true picks the cache root and false the files root; before init both are null and
     * the result is an empty string.
     */
    fun getRootDir(useCache: Boolean) = (if (useCache) {
        cacheRoot
    } else {
        filesRoot
    }) ?: ""

    fun <T> put(key: String, item: T, useCache: Boolean) {
        // Locking on the interned key makes concurrent puts of the same key write one at a time;
        // readers do not take this lock.
        synchronized(key.intern()) {
            try {
                if (ensureDir(useCache)) {
                    val rootDir = getRootDir(useCache)
                    val file = File("$rootDir${File.separator}$key")
                    FileOutputStream(file).use {
                        ObjectOutputStream(it).use { stream -> stream.writeObject(item) }
                    }
                }
            } catch (e: Exception) {
                // Write failures are reported to the crash reporter instead of being thrown.
                CrashReport.postCatchedException(Exception("FileCache put", e))
            }
        }
    }

    companion object {
        private var cacheRoot: String? = null
        private var filesRoot: String? = null

        fun init(context: Context) {
            cacheRoot = buildCacheDirPath("${context.cacheDir.absolutePath}${File.separator}")
            filesRoot = buildCacheDirPath("${context.filesDir.absolutePath}${File.separator}")
        }

        @get:JvmName("sharedInstance")
        val instance by lazy { FileCacheHolder.instance }
        fun getInstance() = instance

        /** The form BaseApp calls init under. */
        fun setFilesRoot(context: Context) = init(context)

        // Falls back to the prefix directory when the FileCache subdirectory cannot be created
        fun buildCacheDirPath(prefix: String): String {
            // Example: prefix ".../cache/" gives ".../cache/FileCache" when that folder exists or
            // can be made.
            val path = "${prefix}FileCache"
            val fileDir = File(path)
            return if (fileDir.exists()) {
                path
            } else if (fileDir.mkdirs()) {
                path
            } else {
                prefix
            }
        }
    }

    object FileCacheHolder {
        val instance: FileCache = FileCache()
    }
}
