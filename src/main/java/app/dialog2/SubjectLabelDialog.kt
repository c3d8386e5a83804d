package app.dialog2

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import com.ixrotix.business.data.raw.SubjectEntity

public class SubjectLabelDialog protected constructor() : Dialog(TODO()) {
	/**
	 * lateinit: reading mRvLabels before it is assigned throws.
	 */
	private lateinit var mRvLabels: RecyclerView
	private var subjects: List<SubjectEntity> = TODO()
}
