/*
 * A rounded banner switches among six display states for a course sign-up. Each show method sets
 * the same things: the two side icons, the embedded HLYCountDownView, the title colour, the
 * background and the title text. Every state that hides the countdown also stops it, so a job left
 * from an earlier countdown state cannot keep rewriting its digits. The two countdown states pass
 * the end time and scope straight to startCountDown without an end callback.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.getColor
import app.ui.util.getString2
import com.selvabex.huileya.R.color as ColorRes2
import app.drawable2.Drawables
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources
import app.drawable2.StringResources
import kotlinx.coroutines.CoroutineScope

class HLYCourseSignUpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val ivStart: ImageView
    private val tvTitle: TextView
    private val countDownView: HLYCountDownView
    private val ivEnd: ImageView

    init {
        // This is the background the sign-up states use, so the banner has that look before any
        // show method is called.
        setBackgroundResource(Drawables.corner_16_color_8a61ff)
        LayoutInflater.from(context).inflate(LayoutResources.v_hly_couse_sign_up, this)
        ivStart = findViewById(IdRes2.iv_start)
        tvTitle = findViewById(IdRes2.tv_title)
        countDownView = findViewById(IdRes2.cdv)
        ivEnd = findViewById(IdRes2.iv_end)
    }

    fun showSignUpState() {
        ivStart.visibility = VISIBLE
        ivEnd.visibility = VISIBLE

        countDownView.visibility = GONE
        // Cancels any job left by a countdown state; hiding the view alone would not stop it
        // ticking.
        countDownView.stopCountDown()

        this.tvTitle.setTextColor(getColor(ColorRes2.white))
        this.setBackgroundResource(Drawables.corner_16_color_8a61ff)

        this.tvTitle.setText(StringResources.sign_up_right_now.getString2())
    }

    fun showEndedState() {
        ivStart.visibility = GONE
        ivEnd.visibility = GONE

        countDownView.visibility = GONE
        countDownView.stopCountDown()

        this.tvTitle.setTextColor(getColor(ColorRes2.white))
        this.setBackgroundResource(Drawables.corner_16_color_bdbdbd)

        this.tvTitle.setText(StringResources.already_end.getString2())
    }

    fun showLivingState() {
        ivStart.visibility = VISIBLE
        ivEnd.visibility = VISIBLE

        countDownView.visibility = GONE
        countDownView.stopCountDown()

        this.tvTitle.setTextColor(getColor(ColorRes2.white))
        this.setBackgroundResource(Drawables.corner_16_color_8a61ff)

        this.tvTitle.setText(StringResources.in_living.getString2())
    }

    /**
     * Shows the sign-up title with the countdown running beside it and both icons visible.
     */
    fun showCountDownSignUp(time: Long, scope: CoroutineScope) {
        ivStart.visibility = VISIBLE
        ivEnd.visibility = VISIBLE

        countDownView.visibility = VISIBLE
        // startCountDown may set the countdown back to GONE if the end is more than a day away.
        // With no callback, the title stays as set here when the countdown ends.
        countDownView.startCountDown(time, scope)

        this.tvTitle.setTextColor(getColor(ColorRes2.white))
        this.setBackgroundResource(Drawables.corner_16_color_8a61ff)

        this.tvTitle.setText(StringResources.sign_up_right_now.getString2())
    }

    /**
     * Differs from showCountDownSignUp only in hiding both icons and in its title text.
     */
    fun showCountDownState(time: Long, scope: CoroutineScope) {
        ivStart.visibility = GONE
        ivEnd.visibility = GONE

        countDownView.visibility = VISIBLE
        this.tvTitle.setTextColor(getColor(ColorRes2.white))
        this.setBackgroundResource(Drawables.corner_16_color_8a61ff)

        countDownView.startCountDown(time, scope)
        this.tvTitle.setText(StringResources.already_sign_up.getString2())
    }

    fun showLiveExceptionState() {
        ivStart.visibility = GONE
        ivEnd.visibility = GONE

        countDownView.visibility = GONE
        countDownView.stopCountDown()

        // The text takes the colour the other states use as fill, and the background is a bordered
        // variant, so this state reads as an outline.
        this.tvTitle.setTextColor(getColor(ColorRes2.color_8A61FF))
        this.setBackgroundResource(Drawables.corner_16_border_color_8a61ff)
        this.tvTitle.setText(StringResources.live_exception.getString2())
    }

}
