package app.dialog2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.DisplayUtils
import app.drawable2.LayoutResources
import app.widget.dialog.autodismiss.autoDismissDialog
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.ui.view.citypicker.bean.CityBean
import com.alvotec.core.ui.view.citypicker.bean.DistrictBean
import com.alvotec.core.ui.view.citypicker.bean.ProvinceBean
import com.alvotec.core.ui.view.citypicker.citylist.sortlistview.SortCModel
import com.alvotec.core.ui.view.citypicker.citylist.sortlistview.SortDModel
import com.alvotec.core.ui.view.citypicker.citylist.sortlistview.SortPModel
import com.ixrotix.business.dialog.CityPickerAdapter
import com.selvabex.huileya.R.id as IdRes2
import com.selvabex.huileya.R.style as StyleRes

/**
 * Province, city and district picker, one level at a time, with a letter header on the first row
 * of each letter group. The level shown is kept in provinceIndex (0 provinces, 1 cities,
 * 2 districts), which is what CityPickerAdapter switches on; cityIndex and districtIndex are the
 * label's left margins with and without a letter header. Picking a district, or a city that has no
 * districts, reports the choice and dismisses.
 */
class CityPickerDialog(
	private val activity: BaseActivity,
	internal val provinces: List<SortPModel>,
	private val onSelected: ((ProvinceBean?, CityBean?, DistrictBean?) -> Unit)? = null
) : Dialog(activity, StyleRes.BottomSlideDialogStyle) {
	internal var provinceIndex: Int = 0
	internal var cities: List<SortCModel> = emptyList()
	internal var districts: List<SortDModel> = emptyList()
	internal var cityIndex: Int = 0
	internal var districtIndex: Int = 0
	internal var clickListener: View.OnClickListener? = null

	private var province: ProvinceBean? = null
	private var city: CityBean? = null
	private val adapter = CityPickerAdapter().also { it.presenter = this }

	/**
	 * The letter group of the row at position, as its first letter's char code (-1 when none).
	 */
	internal fun cityAt(position: Int): Int {
		val letters = when (provinceIndex) {
			0 -> provinces[position].sortLetters
			1 -> cities[position].sortLetters
			else -> districts[position].sortLetters
		}
		return letters?.firstOrNull()?.code ?: -1
	}

	/**
	 * The first row of a letter group, or -1 when no row has it.
	 */
	internal fun districtAt(section: Int): Int {
		for (i in 0 until adapter.itemCount) {
			if (cityAt(i) == section) return i
		}
		return -1
	}

	private fun showLevel(level: Int, rv: RecyclerView) {
		provinceIndex = level
		adapter.notifyDataSetChanged()
		rv.scrollToPosition(0)
		findViewById<TextView>(IdRes2.tv_province)?.text = province?.name ?: ""
		findViewById<TextView>(IdRes2.tv_city)?.text = city?.name ?: ""
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(LayoutResources.d_city_picker)
		autoDismissDialog(this, activity)
		window?.run {
			setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			setGravity(Gravity.BOTTOM)
			attributes?.width = DisplayUtils.getScreenWidth(activity)
		}
		cityIndex = DisplayUtils.dpToPx(activity, 12f)
		districtIndex = DisplayUtils.dpToPx(activity, 32f)
		val rv = findViewById<RecyclerView>(IdRes2.rv)
		rv.layoutManager = LinearLayoutManager(activity)
		clickListener = View.OnClickListener { v ->
			when (val bean = v.tag) {
				is ProvinceBean -> {
					province = bean
					city = null
					cities = bean.cityList.orEmpty().map { SortCModel(it).apply { sortLetters = it.name?.take(1) } }
					showLevel(1, rv)
				}
				is CityBean -> {
					city = bean
					val list = bean.cityList.orEmpty()
					if (list.isEmpty()) {
						onSelected?.invoke(province, city, null)
						dismiss()
					} else {
						districts = list.map { SortDModel(it).apply { sortLetters = it.name?.take(1) } }
						showLevel(2, rv)
					}
				}
				is DistrictBean -> {
					onSelected?.invoke(province, city, bean)
					dismiss()
				}
			}
		}
		rv.adapter = adapter
		findViewById<View>(IdRes2.tv_province)?.setOnClickListener { showLevel(0, rv) }
		findViewById<View>(IdRes2.tv_city)?.setOnClickListener { if (province != null) showLevel(1, rv) }
		findViewById<View>(IdRes2.iv_close)?.setOnClickListener { dismiss() }
	}
}
