/*
 * Shows one level's name above a three-column grid of its grades. setLevelItem stores the
 * LevelItem and triggers a full rebind. The inline adapter reads grades from that stored field
 * each time it binds, so the grid always reflects the latest object. Each grade cell gets the
 * grade object as its tag and the shared click listener, which lets the listener tell which grade
 * was tapped from view.tag. Call setClickListener before the cells are bound, because cells that
 * are already bound keep the listener they were given.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.drawable2.Drawables
import com.selvabex.huileya.R.id as IdRes
import app.drawable2.LayoutResources
import app.ui.util.dpToPx
import com.ixrotix.business.data.raw.LevelItem

class GradeChooseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val tvLevelName: TextView
    val rvContent: RecyclerView;
    /**
     * Stays null until setLevelItem is called; until then the grid reports zero cells.
     */
    private var levelItem: LevelItem? = null
    private var clickListener: OnClickListener? = null;
    fun setClickListener(clickListener: OnClickListener) {
        this.clickListener = clickListener
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvGrade: TextView = view.findViewById(IdRes.tv_grade)
    }

    init {
        LayoutInflater.from(context).inflate(LayoutResources.v_grade_choose, this)

        tvLevelName = findViewById(IdRes.tv_level_name)
        rvContent = findViewById(IdRes.rv_content)
        // Every cell gets 6dp on its left and right, so neighbouring cells are 12dp apart and the
        // outer cells sit 6dp in from the edges.
        rvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.left = dpToPx(6)
                outRect.right = dpToPx(6)
            }

        })
        // Three columns per row; for example, 7 grades fill rows of 3, 3 and 1.
        rvContent.layoutManager = GridLayoutManager(context, 3)
        rvContent.adapter = object : RecyclerView.Adapter<Holder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
                return Holder(LayoutInflater.from(parent.context).inflate(LayoutResources.item_grade_choose_child, parent, false))
            }

            override fun onBindViewHolder(holder: Holder, position: Int) {
                // The position comes from the same grades list that getItemCount measures, so the
                // index stays in range.
                levelItem?.grades?.get(position)?.let {
                    holder.tvGrade.setText(it.entity.name)
                    // The tag carries the bound grade so the shared click listener can recover it
                    // from the clicked view.
                    holder.itemView.tag = it
                    holder.itemView.setOnClickListener(clickListener)
                    // The background follows isCheck only at bind time, so a changed isCheck shows
                    // only after a rebind.
                    holder.tvGrade.setBackgroundResource(if (it.isCheck) Drawables.grade_checked_corner_5 else Drawables.grade_uncheck_corner_5)
                }
            }

            override fun getItemCount(): Int {
                // Returns 0 when there is no LevelItem or it has no grades.
                return levelItem?.grades?.size ?: 0
            }
        }
    }

    /**
     * Passing the same object again after changing its grades' isCheck redraws every cell, because
     * notifyDataSetChanged rebinds them all.
     */
    fun setLevelItem(levelItem: LevelItem) {
        this.levelItem = levelItem
        tvLevelName.text = levelItem.levelName
        rvContent.adapter?.notifyDataSetChanged()

    }


}
