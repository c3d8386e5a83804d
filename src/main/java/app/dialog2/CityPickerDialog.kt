package app.dialog2

import android.app.Dialog
import android.view.View
import com.alvotec.core.ui.view.citypicker.citylist.sortlistview.SortCModel
import com.alvotec.core.ui.view.citypicker.citylist.sortlistview.SortDModel
import com.alvotec.core.ui.view.citypicker.citylist.sortlistview.SortPModel

/**
 * Selection is kept as one index per level: province, city and district.
 */
class CityPickerDialog protected constructor() : Dialog(TODO()) {
	private var provinceIndex: Int = TODO()
	private var provinces: List<SortPModel> = TODO()
	/**
	 * Cities and districts are nullable, unlike the province list.
	 */
	private var cities: List<SortCModel>? = TODO()
	private var districts: List<SortDModel>? = TODO()
	private var cityIndex: Int = TODO()
	private var districtIndex: Int = TODO()
	private var clickListener: View.OnClickListener? = TODO()
	private fun findCity(position: Int): Int = TODO()
	private fun findDistrict(position: Int): Int = TODO()
}
