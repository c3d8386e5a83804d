/*
 * Shows a horizontally paged banner list that snaps one item at a time, with an indicator and
 * timed auto-advance. setBannerItems fills the backing list that the adapter reads. A Handler
 * message loop advances one page every 3000ms, and a touch drag pauses the loop until the finger
 * lifts. The scroll listener pushes the layout manager's centre index into the indicator after
 * every scroll, so the indicator follows both automatic and manual paging. Item clicks reach the
 * callback through the entity stored in each item view's tag.
 */
package com.ixrotix.business.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources
import app.ui.util.dpToPx
import com.alvotec.core.extension.loadUrlWithRoundWithDefault
import com.alvotec.core.ui.NeighborShowLayoutManager2
import com.ixrotix.business.data.raw.BannerEntity

@SuppressLint("ClickableViewAccessibility")
class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val recyclerView: RecyclerView
    private val indicator: BannerIndicator
    private var itemCallback: ((BannerEntity) -> Unit)? = null
    private val bannerItems = mutableListOf<BannerEntity>()

    /**
     * Reads the entity back from the clicked view's tag. A view without a BannerEntity tag, or a
     * missing callback, does nothing.
     */
    private val itemClickListener = View.OnClickListener { view ->
        view.tag?.let {
            it as? BannerEntity
        }?.let {
            itemCallback?.invoke(it)
        }
    }
    /**
     * Every message advances one page whatever its what value, and scrollToNext queues the next
     * one.
     */
    private val autoScrollHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            scrollToNext()
        }
    }

    init {
        LayoutInflater.from(context).inflate(LayoutResources.v_banner, this)
        recyclerView = findViewById(IdRes2.rv_banner)
        indicator = findViewById(IdRes2.bi_bottom)
        recyclerView.layoutManager = NeighborShowLayoutManager2(dpToPx(4), dpToPx(4))
        // Snaps to a single page after a fling or drag ends.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.adapter = object : RecyclerView.Adapter<BannerHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder {
                val layout = LayoutInflater.from(parent.context).inflate(LayoutResources.item_banner, parent, false)
                return BannerHolder(layout)
            }

            override fun onBindViewHolder(holder: BannerHolder, position: Int) {
                val banner = bannerItems[position]
                holder.bannerImage.loadUrlWithRoundWithDefault(banner.image_url, dpToPx(10))
                // The tag lets the one shared click listener find which banner was tapped.
                holder.itemView.tag = banner
                holder.itemView.setOnClickListener(itemClickListener)
            }

            override fun getItemCount(): Int {
                return bannerItems.size
            }
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private fun updateIndicator() {
                recyclerView.layoutManager?.let {
                    if (it is NeighborShowLayoutManager2) {
                        val currentPosition = it.getCenterIndex()
                        // The indicator only gets whole positions, so it jumps from slot to slot
                        // instead of sliding.
                        indicator.updateScroll(0f, currentPosition)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                updateIndicator()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateIndicator()
            }
        })
        recyclerView.setOnTouchListener(object : View.OnTouchListener {
            private var enable = false

            // Returning false in every case leaves the touch to the RecyclerView, which this
            // listener only watches. The enable flag makes only the first MOVE of a drag stop the
            // loop.
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                return when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        if (!enable) {
                            enable = true
                            stopAutoScroll()
                        }
                        false
                    }

                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        enable = false
                        restartAutoScroll()
                        false
                    }

                    else -> {
                        false
                    }
                }
            }
        })
    }

    private fun scrollToNext() {
        // With zero or one item, or when detached, no next message is queued, so the loop ends
        // until restartAutoScroll runs again.
        if (bannerItems.isEmpty() || bannerItems.size == 1) return
        if (!isAttachedToWindow) return

        recyclerView.layoutManager?.let {
            if (it is NeighborShowLayoutManager2) {
                val currentPosition = it.getCenterIndex()
                // 滚动到下一个位置
                val nextPosition = if (currentPosition == bannerItems.size - 1) 0 else currentPosition + 1
                recyclerView.smoothScrollToPosition(nextPosition)
            }
        }
        // The next message is queued even when the layout manager is another type, so the loop
        // keeps running.
        autoScrollHandler.sendEmptyMessageDelayed(1, 3000)
    }

    fun restartAutoScroll() {
        // Clearing pending messages first keeps at most one advance queued, so repeated restarts
        // do not speed up paging.
        autoScrollHandler.removeCallbacksAndMessages(null)
        autoScrollHandler.sendEmptyMessageDelayed(1, 3000)
    }

    fun stopAutoScroll() {
        autoScrollHandler.removeCallbacksAndMessages(null)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restartAutoScroll()
    }

    fun setBannerItems(items: List<BannerEntity>) {
        // An empty list is ignored, and the previous items stay shown.
        if (items.isEmpty()) {
            return
        }
        val visible = if (items.size == 1) {
            // INVISIBLE hides the indicator for a single banner but keeps its space in the layout.
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        indicator.visibility = visible
        bannerItems.clear()
        this.bannerItems.addAll(items)
        indicator.itemCount = bannerItems.size
        recyclerView.adapter?.notifyDataSetChanged()
        recyclerView.scrollToPosition(0)
    }

    fun setItemCallback(callback: (BannerEntity) -> Unit) {
        itemCallback = callback
    }
}
