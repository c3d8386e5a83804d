/*
 * Maps image entities to their URL strings while holding the lock of a synchronized view; a null
 * url becomes an empty string, so output positions match input positions.
 */
package app.device

import com.alvotec.core.gallery.photoview.ImageInfoEntity
import java.util.ArrayList
import java.util.Collections

object ImageUrls {


  fun getImageUrls(entityList: List<ImageInfoEntity>): List<String> {
    val entities =
      Collections.synchronizedList(entityList)
    val list = ArrayList<String>()
    synchronized(entities) {
      for (idx in entities.indices) {
        val path = entities[idx].url ?: ""
        list.add(path)
      }
    }
    return list
  }

}
