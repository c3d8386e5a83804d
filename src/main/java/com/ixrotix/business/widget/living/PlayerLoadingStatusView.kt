/*
 * Drives an overlay on top of a video player by switching which child views are visible for the
 * loading, lower-definition prompt, definition-change tip and error states. Callers inject the
 * player, tip view, background image and click listener through setters, and steps that need a
 * missing one are skipped. showLoading schedules showReduceDefinition for 15 seconds later, and
 * hideLoadingStatus and detaching from the window cancel that. showChangeDefinitionTip can set
 * reduceRequested, which updateBackground reads to choose between a darkened backdrop and the
 * logo. showChangingDefinition clears both flags and shows the tip view for one second.
 */
package com.ixrotix.business.widget.living

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvabex.huileya.R.color as ColorRes2
import com.selvabex.huileya.R.dimen as DimenRes
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources
import app.drawable2.StringResources
import app.live.ui.node.StatusClickListener
import app.live.ui.node.VideoPlayer
import app.drawable2.toDefinitionText
import app.context.AppHolder
import app.device.SpanUtils
import app.ui.util.formatString
import app.ui.util.getColor
import app.ui.util.getString2
import app.ui.util.intOrZero
import com.airbnb.lottie.LottieAnimationView

class PlayerLoadingStatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var statusClickListener: StatusClickListener? = null

    fun setStatusClickListener(listener: StatusClickListener?) {
        // A null listener, or the one already set, is ignored, so once a listener is set it cannot
        // be cleared through this setter.
        if (listener == null || listener == statusClickListener) {
            return
        }
        statusClickListener = listener
    }

    /**
     * With no player, showReduceDefinition returns at once and showChangingDefinition formats an
     * empty definition string.
     */
    private var player: VideoPlayer? = null

    fun setPlayer(player: VideoPlayer) {
        this.player = player
    }

    private var tipView: TextView? = null

    fun setTipView(textView: TextView) {
        tipView = textView
    }


    /**
     * Set to true by showChangeDefinitionTip and to false by showChangingDefinition; this class
     * never reads it, so it serves callers.
     */
    var showChangeDefinitionTag: Boolean = false
    /**
     * True only when the change tip appeared while the player was playing; it makes states -1, 0
     * and 1 in updateBackground take the darkened branch.
     */
    private var reduceRequested: Boolean = false
    private var backgroundImage: ImageView? = null

    fun setBackgroundImage(img: ImageView) {
        backgroundImage = img
    }

    // Offers a lower definition while the player is still loading
    fun showReduceDefinition() {
        // A missing player or an empty current definition ends the call, so no prompt appears.
        val currentDefinition = player?.getCurrentDefinition()
        if (currentDefinition.isNullOrEmpty()) {
            return
        }
        // A null state counts as 0, so the prompt needs a state of at least 2.
        if (intOrZero(player?.getPlayerState()) <= 1) {
            return
        }

        // The prompt is shown only when a lower definition exists.
        if (player?.hasLowerDefinition() == true) {
            visibility = VISIBLE
            findViewById<ConstraintLayout>(IdRes2.loadingView).visibility = VISIBLE
            findViewById<TextView>(IdRes2.reduceDefinition).visibility = VISIBLE
            findViewById<TextView>(IdRes2.loading).visibility = GONE
            findViewById<ConstraintLayout>(IdRes2.loadingErrorView).visibility =
                GONE
            // The loop starts only when it is not already running.
            if (!findViewById<LottieAnimationView>(IdRes2.lav1).isAnimating)
                findViewById<LottieAnimationView>(IdRes2.lav1).playAnimation()
        }
    }


    /**
     * Kept as a single field so that removeCallbacks can find and drop the same instance that
     * postDelayed queued.
     */
    private val showReduceRunnable = Runnable { showReduceDefinition() }

    fun showLoading() {
        visibility = VISIBLE
        findViewById<ConstraintLayout>(IdRes2.loadingView).visibility = VISIBLE
        val view: TextView = findViewById<TextView>(IdRes2.changeDefinitionToX)
        // While the change-definition tip is showing, the plain loading text stays hidden so the
        // two don't overlap.
        if (view.visibility == VISIBLE) {
            findViewById<TextView>(IdRes2.loading).visibility = GONE
        } else {
            findViewById<TextView>(IdRes2.loading).visibility = VISIBLE
        }
        tipView?.let {
            it.visibility = GONE
        }
        findViewById<TextView>(IdRes2.reduceDefinition).visibility = GONE
        findViewById<ConstraintLayout>(IdRes2.loadingErrorView).visibility =
            GONE
        val lav1 = findViewById<LottieAnimationView>(IdRes2.lav1)
        if (!lav1.isAnimating)
            findViewById<LottieAnimationView>(IdRes2.lav1).playAnimation()
        // Removing before posting restarts the 15-second timer on every call instead of stacking
        // runs; calls at 0 s and 10 s lead to one check at 25 s.
        removeCallbacks(showReduceRunnable)
        postDelayed(showReduceRunnable, 15 * 1000L)
    }

    fun showChangeDefinitionTip(definitionText: String?) {
        if (!definitionText.isNullOrEmpty()) {
            val span = SpannableStringBuilder(
                formatString(
                    StringResources.change_definition_to_x, definitionText
                )
            )
            val view = findViewById<TextView>(IdRes2.changeDefinitionToX)
            // The colored range runs from index 5 to length - 1; for a 12-character text that is 5
            // to 11.
            SpanUtils.setForegroundColorSpan(
                (5), span.length - 1, span,
                (getColor(ColorRes2.color_DAEB90))
            )
            view.text = span
            view.visibility = VISIBLE
            findViewById<TextView>(IdRes2.reduceDefinition).visibility = GONE
            findViewById<TextView>(IdRes2.loading).visibility = GONE
            showChangeDefinitionTag = true
            // The background is darkened only while playing; state 2 falls into the else branch of
            // updateBackground.
            if (player?.isPlaying() == true) {
                reduceRequested = true
                updateBackground(2)
            }
        }
    }

    fun showChangingDefinition() {
        // Clearing reduceRequested here means later updateBackground calls with states -1 to 1
        // show the logo again.
        showChangeDefinitionTag = false
        reduceRequested = false
        tipView?.let {
            it.visibility = VISIBLE
        }
        val cureentDefinitionText = player?.getCurrentDefinition() ?: ""
        val s = formatString(
            StringResources.already_change_definition_to_x, cureentDefinitionText.toDefinitionText(
            )
        )
        val span = SpannableStringBuilder(s)
        tipView?.let {
            // This range runs from index 4 to the full length, unlike the length - 1 end used in
            // showChangeDefinitionTip.
            SpanUtils.setForegroundColorSpan(
                (4), span.length, span,
                (getColor(ColorRes2.color_DAEB90))
            )
            it.text = span
        }
        // Restarting the hide timer means the tip always stays up for a full second after the
        // latest call.
        removeCallbacks(hideTipRunnable)
        postDelayed(hideTipRunnable, 1000)
    }

    private val hideTipRunnable = Runnable {
        tipView?.let {
            it.visibility = GONE
        }
    }

    fun hideLoadingStatus() {
        // The pending reduce prompt is canceled, but a queued hideTipRunnable is left to hide the
        // tip view on time.
        visibility = GONE
        findViewById<ConstraintLayout>(IdRes2.loadingView).visibility = GONE
        hideChangeDefinitionTag()
        findViewById<LottieAnimationView>(IdRes2.lav1).cancelAnimation()
        removeCallbacks(showReduceRunnable)
    }

    fun hideChangeDefinitionTag() {
        findViewById<TextView>(IdRes2.changeDefinitionToX).visibility = GONE
    }

    fun showLoadingError() {
        visibility = VISIBLE
        // The error state replaces the loading block and the change tip, and stops the animation.
        findViewById<ConstraintLayout>(IdRes2.loadingView).visibility = GONE
        findViewById<ConstraintLayout>(IdRes2.loadingErrorView).visibility = VISIBLE
        findViewById<TextView>(IdRes2.changeDefinitionToX).visibility = GONE
        findViewById<LottieAnimationView>(IdRes2.lav1).cancelAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Both queued runnables are removed so that neither touches views after the overlay leaves
        // the window.
        removeCallbacks(showReduceRunnable)
        removeCallbacks(hideTipRunnable)
    }

    init {
        // Inflating with this view as parent attaches the layout's children, and every
        // findViewById call in the class depends on that.
        LayoutInflater.from(this.context).inflate(LayoutResources.player_loading_status_view, this)
        val lav1 = findViewById<LottieAnimationView>(IdRes2.lav1)
        lav1.setImageAssetsFolder("anim/")
        lav1.setAnimation("anim/loading.json")
        // A repeat count of -1 is Lottie's infinite value, so the loading animation loops until it
        // is canceled.
        lav1.setRepeatCount(-1)


        // A tap on the lower-definition prompt is reported as onBackClick to the listener.
        findViewById<TextView>(IdRes2.reduceDefinition).setOnClickListener {
            statusClickListener?.onBackClick()
        }
        findViewById<TextView>(IdRes2.clickRetry).setOnClickListener {
            statusClickListener?.onRetryClick()
        }
        findViewById<TextView>(IdRes2.changeDefinitionToX).visibility = GONE

        val s =
            SpannableStringBuilder(getString2(StringResources.lower_net_and_reduce_definition))
        // The last five characters are colored and underlined; a 20-character string gets the
        // range 15 to 20.
        SpanUtils.setForegroundColorSpan(
            (s.length - 5), s.length, s,
            (getColor(ColorRes2.color_DAEB90))
        )
        SpanUtils.setUnderlineSpan((s.length - 5), s.length, s)
        findViewById<TextView>(IdRes2.reduceDefinition).setText(s)

    }


    // States -1, 0 and 1 keep the logo unless a definition change is pending
    fun updateBackground(state: Int) {
        // States -1, 0 and 1 choose between the darkened look and the logo look based on
        // reduceRequested, and any other state always gets the darkened look.
        when (state) {
            -1, 0, 1 -> {

                if (reduceRequested) {
                    findViewById<ImageView>(IdRes2.logo).let {
                        if (it.visibility == VISIBLE) {
                            it.visibility = GONE
                        }
                    }
                    findViewById<ConstraintLayout>(IdRes2.clContent).setBackgroundColor(
                        (getColor(ColorRes2.black_50))
                    )
                    // The darkened look hides the logo and the background image and sets a
                    // semi-transparent black backdrop.
                    backgroundImage?.visibility = GONE
                } else {
                    backgroundImage?.visibility = VISIBLE
                    findViewById<ConstraintLayout>(IdRes2.clContent).setBackgroundColor(
                        getColor(
                            ColorRes2.transparent
                        )
                    )
                    findViewById<ImageView>(IdRes2.logo).let {
                        if (it.visibility == GONE) {
                            it.visibility = VISIBLE
                        }
                    }
                }
            }

            else -> {
                findViewById<ImageView>(IdRes2.logo).let {
                    if (it.visibility == VISIBLE) {
                        it.visibility = GONE
                    }
                }
                findViewById<ConstraintLayout>(IdRes2.clContent).setBackgroundColor(
                    getColor(ColorRes2.black_50)
                )
                backgroundImage?.visibility = GONE
            }
        }

    }

    fun setLandscape(landscape: Boolean) {

        // The as? cast gives null when the params are not ConstraintLayout params, and the
        // repositioning below is then skipped.
        val constraintLayout =
            findViewById<TextView>(IdRes2.changeDefinitionToX).layoutParams as? ConstraintLayout.LayoutParams
        constraintLayout?.let {
            if (landscape) {
                // In ConstraintLayout, 0 is PARENT_ID and -1 is UNSET, so landscape pins the view
                // to the parent's end and drops the start constraint.
                it.endToEnd = 0
                it.startToStart = -1
                it.marginStart = 0
                it.bottomMargin =
                    ((AppHolder.instance.app.resources.getDimension(DimenRes.dimen_76_dp).toInt()))
                it.marginEnd =
                    ((AppHolder.instance.app.resources.getDimension(DimenRes.dimen_20_dp)).toInt())
            } else {
                it.endToEnd = -1
                it.marginEnd = 0
                // Portrait does the reverse: it pins the view to the parent's start and clears the
                // end anchor.
                it.startToStart = 0
                it.marginStart =
                    ((AppHolder.instance.app.resources.getDimension(DimenRes.dimen_12_dp).toInt()))
                it.marginEnd = 0
                it.bottomMargin =
                    ((AppHolder.instance.app.resources.getDimension(DimenRes.dimen_42_dp).toInt()))
            }
            // Assigning the params back makes the view request a new layout with the changed
            // constraints.
            findViewById<TextView>(IdRes2.changeDefinitionToX).layoutParams = it
        }

        // The tip view gets the same constraints and margins, so both texts sit in the same place
        // for each orientation.
        tipView?.let {
            val constraintLayout =
                it.layoutParams as? ConstraintLayout.LayoutParams

            constraintLayout?.let {
                if (landscape) {
                    it.endToEnd = 0
                    it.startToStart = -1
                    it.marginStart = 0
                    it.bottomMargin =
                        ((AppHolder.instance.app.resources.getDimension(DimenRes.dimen_76_dp).toInt()))
                    it.marginEnd =
                        ((AppHolder.instance.app.resources.getDimension(DimenRes.dimen_20_dp).toInt()))
                } else {
                    it.endToEnd = -1
                    it.marginEnd = 0
                    it.startToStart = 0
                    it.marginStart =
                        ((AppHolder.instance.app.resources.getDimension(DimenRes.dimen_12_dp).toInt()))
                    it.marginEnd = 0
                    it.bottomMargin =
                        ((AppHolder.instance.app.resources.getDimension(DimenRes.dimen_42_dp).toInt()))
                }

                tipView?.layoutParams = it
            }
        }
    }


}
