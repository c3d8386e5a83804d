package app.dialog2

import android.app.Dialog

public class SingleCallbackDialog protected constructor() : Dialog(TODO()) {
	/**
	 * Private and initially null; only this class can set or call it.
	 */
	private var onConfirm: Function1<String, Unit>? = null
}
