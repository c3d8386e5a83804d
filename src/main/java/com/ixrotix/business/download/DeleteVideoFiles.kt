/*
 * Deletes the file at each entity's path, skipping missing paths and directories, and logs each
 * delete result; the database rows are not touched.
 */
package com.ixrotix.business.download

import app.cache.entity.CacheVideoEntity
import com.alvotec.core.log.L
import java.io.File

suspend fun deleteVideoFiles(entities: List<CacheVideoEntity>) {
    entities.forEach { entity ->
        val file = File(entity.filePath)
        if (file.exists() && !file.isDirectory) {
            val delete = file.delete()
            L.logLine("path is ${entity.filePath} result is $delete", "delete file ")
        }
    }
}
