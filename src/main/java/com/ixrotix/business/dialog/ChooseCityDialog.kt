/*
 * Shows a full-width picker pinned to the bottom of the screen that walks the region tree in
 * cityData: province, then city, then area if asked. Tapping a row stores its id and name on the
 * matching tab, moves level forward and refills the shared items list through refreshCityList.
 * Tapping a tab moves level back to that step and refills the list from the ids already chosen.
 * When the last needed level is picked, onSelected gets the three ids and three tab texts, and the
 * dialog dismisses itself.
 */
package com.ixrotix.business.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.device.DisplayUtils
import com.selvabex.huileya.R.color as ColorRes2
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources
import app.drawable2.StringResources
import app.ui.util.getColor
import app.ui.util.getString2
import app.widget.dialog.autodismiss.autoDismissDialog
import com.alvotec.core.base.BaseActivity
import com.ixrotix.business.data.raw.CityEntity

/**
 * continueToArea decides whether picking a city ends the dialog or opens that city's areas. With a
 * null onSelected, a final pick only dismisses.
 */
class ChooseCityDialog(
    private val activity: BaseActivity,
    private val cityData: List<CityEntity>,
    private val onSelected: ((Int?, Int?, Int?, String, String, String) -> Unit)?,
    private val continueToArea: Boolean, //是否要继续选择地区
    context: Context,
    themeResId: Int,
) :
    Dialog(context, themeResId) {

    private val levelNone = 0
    private val levelProvince = 1
    private val levelCity = 2
    /**
     * level records the deepest choice made so far, and so which list is on screen: levelNone
     * lists provinces, levelProvince lists the chosen province's cities, and levelCity lists the
     * chosen city's areas.
     */
    private var level = levelNone

    /**
     * A null id means that step is still open. Picking a higher level resets the deeper ids to
     * null.
     */
    private var provinceId: Int? = null //省ID
    private var cityId: Int? = null     //市ID
    private var areaId: Int? = null     //区ID

    private lateinit var provinceView: TextView
    private lateinit var cityView: TextView
    private lateinit var areaView: TextView

    /**
     * refreshCityList clears and refills this list in place and then notifies the adapter, so the
     * adapter keeps the same list object.
     */
    private val items = ArrayList<CityEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResources.dialog_choose_city)
        autoDismissDialog(this, activity)

        //param
        window?.run {
            // Color 0 is transparent, so only the layout's own background shows around the
            // content.
            setBackgroundDrawable(ColorDrawable(0))
            setGravity(Gravity.BOTTOM)
            attributes?.width = DisplayUtils.getScreenWidth(activity)
        }

        //view
        provinceView = findViewById(IdRes2.province)
        cityView = findViewById(IdRes2.city)
        areaView = findViewById(IdRes2.area)
        val rv: RecyclerView = findViewById(IdRes2.rv)
        findViewById<View>(IdRes2.ivClose).setOnClickListener { dismiss() }

        //init
        provinceView.setOnClickListener(ProvinceClickListener(rv))
        cityView.setOnClickListener(CityClickListener(rv))
        areaView.setOnClickListener(AreaClickListener(rv))
        items.addAll(cityData)
        rv.layoutManager = LinearLayoutManager(activity)
        // The action taken for a row depends on level at the moment of the tap, so each tap moves
        // the picker one step deeper.
        rv.adapter = ChooseCityRVAdapter(items) { cityEntity ->
            if (level == levelCity) {
                //当已经滑动到最后一级，就将选中的内容设置
                areaView.text = cityEntity.name
                areaId = cityEntity.id
                // Ids not yet chosen arrive as null, and the names are read straight from the tab
                // views.
                onSelected?.invoke(
                    provinceId,
                    cityId,
                    areaId,
                    provinceView.text.toString(),
                    cityView.text.toString(),
                    areaView.text.toString()
                )
                dismiss()
            } else if (level == levelProvince) {
                if (continueToArea) {
                    level = levelCity
                    cityView.text = cityEntity.name
                    areaView.text = getString2(StringResources.choose_plz)
                    highlightTab(areaView)
                    cityId = cityEntity.id
                    areaId = null
                    refreshCityList(rv)
                } else {
                    cityView.text = cityEntity.name
                    cityId = cityEntity.id
                    highlightTab(cityView)
                    onSelected?.invoke(
                        provinceId,
                        cityId,
                        areaId,
                        provinceView.text.toString(),
                        cityView.text.toString(),
                        areaView.text.toString()
                    )
                    dismiss()
                }
            } else if (level == levelNone) {
                // For example, tapping province 11 sets provinceId to 11 and clears both deeper
                // ids. refreshCityList then takes its cityId == null branch and shows province
                // 11's cities.
                level = levelProvince
                provinceView.text = cityEntity.name
                cityView.text = getString2(StringResources.choose_plz)
                areaView.text = ""
                highlightTab(cityView)
                provinceId = cityEntity.id
                cityId = null
                areaId = null
                refreshCityList(rv)
            }
        }
    }

    /**
     * Exactly one tab, the one passed in, gets the highlight color, and the other two are reset to
     * the plain color.
     */
    private fun highlightTab(view: TextView) {
        if (provinceView == view) {
            provinceView.setTextColor(getColor(ColorRes2.color_8A61FF))
        } else {
            provinceView.setTextColor(getColor(ColorRes2.color_9A9A9A))
        }
        if (cityView == view) {
            cityView.setTextColor(getColor(ColorRes2.color_8A61FF))
        } else {
            cityView.setTextColor(getColor(ColorRes2.color_9A9A9A))
        }
        if (areaView == view) {
            areaView.setTextColor(getColor(ColorRes2.color_8A61FF))
        } else {
            areaView.setTextColor(getColor(ColorRes2.color_9A9A9A))
        }
    }

    /**
     * Blanks the tab only if it still shows the prompt, so a name that was already chosen is kept.
     */
    private fun clearPlaceholder(view: TextView) {
        if (view.text == getString2(StringResources.choose_plz)) {
            view.text = ""
        }
    }

    /**
     * With refresh true, the list is rebuilt from provinceId and cityId. With false, the branch is
     * chosen by level, while the ids still decide which sublist is shown.
     */
    private fun refreshCityList(rv: RecyclerView, refresh: Boolean = true) {
        // refresh==true时为依据已选值来刷新数据源;false为根据滑动的tab来更改刷新数据源
        if (refresh) {
            // A provinceId of -1 is treated the same as none: the full province list is shown.
            if (provinceId == null || provinceId == -1) {
                items.clear()
                items.addAll(cityData)
            } else {
                //之后再以省来刷新list
                val list = ArrayList<CityEntity>()
                if (provinceId != null) {
                    for (cityEntity in cityData) {
                        if (cityEntity.id == provinceId) {
                            val cityList = cityEntity.cityList
                            if (!cityList.isNullOrEmpty()) {
                                // With a province set but no city, that province's cities are
                                // shown.
                                if (cityId == null) {
                                    list.addAll(cityList)
                                    break
                                }
                                //以及以市来刷新list
                                for (cityEntity2 in cityList) {
                                    if (cityEntity2.id == cityId) {
                                        val cityList2 = cityEntity2.cityList
                                        if (!cityList2.isNullOrEmpty()) {
                                            list.addAll(cityList2)
                                            break
                                        }
                                    }
                                }
                                // Once a matching province with cities has been found, the search
                                // stops even if no city matched, and the list is left empty.
                                break
                            }
                        }
                    }
                }
                items.clear()
                items.addAll(list)
            }
        } else {
            if (level == levelNone) {
                //显示全部省份
                items.clear()
                items.addAll(cityData)
            } else if (level == levelProvince) {
                val list = ArrayList<CityEntity>()
                for (cityEntity in cityData) {
                    if (cityEntity.id != provinceId) {
                        continue
                    }
                    val cityList = cityEntity.cityList
                    if (cityList.isNullOrEmpty()) {
                        continue
                    }
                    list.addAll(cityList)
                    break
                }
                items.clear()
                items.addAll(list)
            } else if (level == levelCity) {
                val list = ArrayList<CityEntity>()
                for (cityEntity in cityData) {
                    if (cityEntity.id == provinceId) {
                        val cityList = cityEntity.cityList
                        if (!cityList.isNullOrEmpty()) {
                            //以及以市来刷新list
                            for (cityEntity2 in cityList) {
                                if (cityEntity2.id == cityId) {
                                    val cityList2 = cityEntity2.cityList
                                    if (!cityList2.isNullOrEmpty()) {
                                        list.addAll(cityList2)
                                        break
                                    }
                                }
                            }
                            break
                        }
                    }
                }
                items.clear()
                items.addAll(list)
            }
        }
        // A full data-set change is signalled because the whole list may have been replaced.
        rv.adapter?.notifyDataSetChanged()
    }

    /**
     * Returns to the province list but keeps the stored ids. They are replaced only when a new
     * province row is tapped.
     */
    inner class ProvinceClickListener(private val rv: RecyclerView) : View.OnClickListener {
        override fun onClick(v: View?) {
            level = levelNone
            // The cast holds because this listener is attached only to provinceView.
            highlightTab(v as TextView)
            clearPlaceholder(cityView)
            clearPlaceholder(areaView)
            refreshCityList(rv, false)
        }
    }

    inner class CityClickListener(private val rv: RecyclerView) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Shows the chosen province's cities and drops the area prompt, while keeping a chosen
            // area name.
            level = levelProvince
            highlightTab(v as TextView)
            clearPlaceholder(areaView)
            refreshCityList(rv, false)
        }
    }

    inner class AreaClickListener(private val rv: RecyclerView) : View.OnClickListener {
        override fun onClick(v: View?) {
            // If no city has been chosen yet, no entry matches cityId and the area list ends up
            // empty.
            level = levelCity
            highlightTab(v as TextView)
            refreshCityList(rv, false)
        }
    }

}
