package app.dialog2

public interface ProgressListener {
	/**
	 * Takes an Int, whereas UpdateDialog.updateProgress takes a Float fraction.
	 */
	fun onProgress(progress: Int)
}
