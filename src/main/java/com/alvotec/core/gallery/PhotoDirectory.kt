package com.alvotec.core.gallery

/**
 * A folder (media bucket) of photos as PhotoDirectoryLoader reports it, newest photo first.
 */
class PhotoDirectory(val id: String?, val name: String?) {

    val photos: MutableList<Photo> = mutableListOf()

    val photoPaths: List<String>
        get() = photos.map { it.path }

    class Photo(val id: Int, val path: String)
}
