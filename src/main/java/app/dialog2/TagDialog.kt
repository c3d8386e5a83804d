package app.dialog2

import android.app.Dialog

public class TagDialog protected constructor() : Dialog(TODO()) {
	/**
	 * Read-only property, so callers cannot replace the tags list.
	 */
	public val tags: List<String>
		get() = TODO()
}
