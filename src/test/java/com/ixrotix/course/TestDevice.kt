package com.ixrotix.course

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.Camera
import android.media.CamcorderProfile
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.engine.CameraBaseEngine
import com.otaliastudios.cameraview.engine.CameraEngine
import com.otaliastudios.cameraview.size.Size
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.net.URL

/**
 * The device's part that Robolectric has not and the camera studio and the cache page need: a back
 * camera (Robolectric's ShadowCamera opens it) with picture sizes in three ratios and a recording
 * profile, mounted external storage of 32 GB with 20 GB free, and a media store holding two pictures
 * in two folders and a video, files the local server makes.
 * Put in place for each test and each run.
 */
object TestDevice {
    fun setUp() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        // Picture sizes in the three ratios the studio offers, upright: 1:1, 3:4 and 9:16,
        Camera.open(0).apply { parameters.set("picture-size-values", "720x720,640x480,1280x720") }.release()
        // and its recording profile (720p H.264 with AAC sound).
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW, ShadowCamcorderProfile.createProfile(60, CamcorderProfile.QUALITY_LOW, 2, 2, 2_000_000, 30, 1280, 720, 3, 128_000, 44_100, 1))
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 8 shl 20, 5 shl 20, 5 shl 20)
        Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
        val base = TestServer.server.baseUrl()
        place(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera", "IMG_20240501.png", "image/png", URL(base + "img/garden.png").readBytes())
        place(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/Screenshots", "Screenshot_20240502.png", "image/png", URL(base + "img/notes.png").readBytes())
        place(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "DCIM/Camera", "VID_20240503.mp4", "video/mp4", URL(base + "media/walk.mp4").readBytes(), 8000)
        // Robolectric's native runtime sets up its JNI constants at their first use without a guard, and Glide decodes the
        // gallery's files by descriptor on several threads at once: a first use there can abort the process (Class not
        // found: java/nio/FloatBuffer). The first use is made here, on the main thread.
        FileInputStream(File(Environment.getExternalStorageDirectory(), "DCIM/Camera/IMG_20240501.png")).use { BitmapFactory.decodeFileDescriptor(it.fd) }
    }

    /** Saves the file under the device's external storage and adds its row, as the media scanner would. */
    private fun place(table: Uri, dir: String, name: String, mime: String, bytes: ByteArray, duration: Long = 0) {
        val file = File(Environment.getExternalStorageDirectory(), "$dir/$name").apply { parentFile!!.mkdirs(); writeBytes(bytes) }
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.absolutePath)
            put(MediaStore.MediaColumns.BUCKET_ID, dir.hashCode().toString())
            put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, dir.substringAfterLast('/'))
            put(MediaStore.MediaColumns.DATE_ADDED, file.lastModified() / 1000)
            put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000)
            put(MediaStore.MediaColumns.SIZE, file.length())
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            put(MediaStore.MediaColumns.DURATION, duration)
        }
        RuntimeEnvironment.getApplication().contentResolver.insert(table, values)
    }
}

/** The device's media provider: one table of images and one of videos, queried with the caller's projection, selection and order. */
class TestMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        for (t in listOf("images", "video")) db.execSQL(
            "CREATE TABLE $t (_id INTEGER PRIMARY KEY, _data TEXT, bucket_id TEXT, bucket_display_name TEXT, date_added INTEGER, date_modified INTEGER, _size INTEGER, mime_type TEXT, duration INTEGER)"
        )
        return true
    }

    /** content://media/external/images/media → images, …/video/media → video. */
    private fun table(uri: Uri) = uri.pathSegments[1]

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
        db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder)

    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert(table(uri), null, values))

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = db.delete(table(uri), selection, selectionArgs)
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) =
        db.update(table(uri), values, selection, selectionArgs)
}

/**
 * The capture, where CameraView's engine can't make one here: its GL preview gets no surface under Robolectric, so
 * the engine opens the camera but never binds, and drops picture and video requests (they wait for the bound
 * state). Stands in for the result only: a picture is a frame of the chosen picture size, a video the local
 * server's MP4 written to the requested file, both handed to the engine's own result path.
 */
@Implements(CameraBaseEngine::class)
class ShadowCameraCapture {
    @RealObject
    private lateinit var engine: CameraBaseEngine
    private var video: VideoResult.Stub? = null

    /** The engine's callback to its view (protected in the engine). */
    private val callback
        get() = CameraEngine::class.java.getDeclaredMethod("getCallback").apply { isAccessible = true }.invoke(engine) as CameraEngine.Callback

    @Implementation
    fun takePicture(stub: PictureResult.Stub) {
        val sizes = engine.cameraOptions?.supportedPictureSizes?.toList().orEmpty()
        val size = engine.pictureSizeSelector?.select(sizes)?.firstOrNull() ?: Size(480, 640)
        val frame = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(70, 130, 180)) }
        stub.data = ByteArrayOutputStream().also { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        stub.size = size
        stub.format = PictureFormat.JPEG
        stub.facing = engine.facing
        engine.onPictureResult(stub, null)
    }

    @Implementation
    fun takeVideo(stub: VideoResult.Stub, file: File?, fileDescriptor: FileDescriptor?) {
        stub.file = file
        stub.facing = engine.facing
        stub.maxDuration = engine.videoMaxDuration
        video = stub
        callback.dispatchOnVideoRecordingStart()
    }

    @Implementation
    fun stopVideo() {
        val stub = video ?: return
        video = null
        stub.file?.writeBytes(URL(TestServer.server.baseUrl() + "media/recorded.mp4").readBytes())
        callback.dispatchOnVideoRecordingEnd()
        engine.onVideoResult(stub, null)
    }
}
