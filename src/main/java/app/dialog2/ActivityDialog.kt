package app.dialog2

import android.app.Dialog
import com.alvotec.core.base.BaseActivity

class ActivityDialog protected constructor() : Dialog(TODO()) {
	/**
	 * lateinit: reading activity before it is assigned throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var activity: BaseActivity
}
