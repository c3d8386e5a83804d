package app.dialog2

import android.app.Dialog

public class NumberDialog protected constructor() : Dialog(TODO()) {
	private var minValue: Int = TODO()
	private var maxValue: Int = TODO()
	private var currentValue: Int = TODO()
	/**
	 * clamp takes the value and a single limit, not both bounds.
	 */
	private fun clamp(value: Int, limit: Int): Int = TODO()
}
