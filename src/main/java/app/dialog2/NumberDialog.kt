/*
 * Each of the three lists gets an EditUserInfoDialogAdapter and a UserInfoScrollListener sized to
 * a 50dp row. The Birthday*Action objects hold this dialog and write into year, month and day,
 * which sure reads. updateDays needs rvDay assigned and runs once in onCreate to fill the day
 * list, which starts empty.
 */
package app.dialog2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.DisplayUtils
import app.drawable2.LayoutResources
import app.widget.dialog.autodismiss.autoDismissDialog
import com.alvotec.core.base.BaseActivity
import com.ixrotix.business.dialog.BirthdayDayAction
import com.ixrotix.business.dialog.BirthdayMonthAction
import com.ixrotix.business.dialog.BirthdayYearAction
import com.ixrotix.business.dialog.EditUserInfoDialogAdapter
import com.ixrotix.business.dialog.UserInfoScrollListener
import java.util.Calendar
import kotlin.jvm.internal.Ref
import com.selvabex.huileya.R.id as IdRes2
import com.selvabex.huileya.R.style as StyleRes

/**
 * Birthday picker: year, month and day lists ("1995年", "7月", "12日") that snap to the middle
 * row. Like the grade picker, each list has one empty row first and two last. Picking a month
 * rebuilds the days; sure reports year, month (1-12) and day.
 */
public class NumberDialog(
	private val activity: BaseActivity,
	private val onSelected: ((year: Int, month: Int, day: Int) -> Unit)? = null
) : Dialog(activity, StyleRes.BottomSlideDialogStyle) {
	/**
	 * Years run from 1950 up to the current year and are listed newest first.
	 */
	private val minValue: Int = 1950
	private val maxValue: Int = Calendar.getInstance().get(Calendar.YEAR)
	/**
	 * Year starts at the current year and month and day at 1, so confirming without scrolling
	 * reports January 1 of this year.
	 */
	var year: Int = maxValue
	var month: Int = 1
	var day: Int = 1
	private lateinit var rvDay: RecyclerView

	/**
	 * The value capped at the limit, e.g. day 31 in a 30-day month becomes 30.
	 */
	private fun clamp(value: Int, limit: Int): Int = if (value > limit) limit else value

	/**
	 * Example: the twelve months become 15 entries, one "", then "1月".."12月", then "", "". The
	 * real entry at index i therefore sits at list position i + 1.
	 */
	private fun padded(values: List<String>): MutableList<String> =
		arrayListOf("").apply { addAll(values); add(""); add("") }

	/**
	 * Rebuilds the day list for the month and keeps the day inside it.
	 */
	fun updateDays(year: Int, month: Int) {
		// clear() drops the current time fields, and Calendar months are 0-based, hence month - 1.
		// For example, year 2000 and month 2 give an actual maximum of 29.
		val calendar = Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }
		val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
		// A day past the month's end is pulled back, e.g. 31 becomes 30 when switching to April.
		day = clamp(day, days)
		(rvDay.adapter as? EditUserInfoDialogAdapter)?.run {
			setList(padded((1..days).map { "${it}日" }))
			// Because of the leading empty row, day d sits at position d, so selectedPosition =
			// day marks it. The scroll below to day - 1 puts the row just before it at the top.
			selectedPosition = day
			notifyDataSetChanged()
		}
		(rvDay.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(day - 1, 0)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(LayoutResources.dialog_edit_user_birthday)
		autoDismissDialog(this, activity)
		window?.run {
			setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			setGravity(Gravity.BOTTOM)
			attributes?.width = DisplayUtils.getScreenWidth(activity)
		}
		val itemHeight = DisplayUtils.dpToPx(activity, 50f)
		val rvYear = findViewById<RecyclerView>(IdRes2.rvYear)
		val rvMonth = findViewById<RecyclerView>(IdRes2.rvMonth)
		rvDay = findViewById(IdRes2.rvDay)

		val years = padded((maxValue downTo minValue).map { "${it}年" })
		val months = padded((1..12).map { "${it}月" })
		rvYear.layoutManager = LinearLayoutManager(activity)
		rvMonth.layoutManager = LinearLayoutManager(activity)
		rvDay.layoutManager = LinearLayoutManager(activity)
		EditUserInfoDialogAdapter(years, 1, BirthdayYearAction(years, this, Ref.IntRef())).also {
			rvYear.adapter = it
			rvYear.addOnScrollListener(UserInfoScrollListener(it, itemHeight))
		}
		EditUserInfoDialogAdapter(months, 1, BirthdayMonthAction(months, this, rvDay)).also {
			rvMonth.adapter = it
			rvMonth.addOnScrollListener(UserInfoScrollListener(it, itemHeight))
		}
		// The day adapter starts with an empty list, which updateDays below fills for the initial
		// year and month.
		EditUserInfoDialogAdapter(arrayListOf(), 1, BirthdayDayAction(rvDay, this)).also {
			rvDay.adapter = it
			rvDay.addOnScrollListener(UserInfoScrollListener(it, itemHeight))
		}
		updateDays(year, month)

		findViewById<View>(IdRes2.sure).setOnClickListener {
			// Reports whatever the actions and updateDays left in year, month and day, with month
			// counted 1-12.
			onSelected?.invoke(year, month, day)
			dismiss()
		}
		findViewById<View>(IdRes2.cancel).setOnClickListener { dismiss() }
	}
}
