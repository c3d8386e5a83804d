package app.dialog2

import android.app.Dialog

public class CallbackDialog protected constructor() : Dialog(TODO()) {
	public var onConfirm: Function1<String, Unit>? = null
	/**
	 * Star-projected argument types mean callers cannot invoke onCancel or onSelect directly.
	 */
	public var onCancel: Function1<*, Unit>? = TODO()
	public var onSelect: Function1<*, Unit>? = null
}
