/*
 * Card that inflates a fixed layout into itself and exposes its message text, play icon and close
 * icon as public properties, so the owning code fills in the text and attaches click handlers
 * directly.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources

/**
 * 课程上次观看提示
 */
internal class LastWatchHintView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null
) : CardView(context, attrs) {

	val courseMsgText: TextView
	val playIcon: ImageView
	val closeIcon: ImageView

	init {
		LayoutInflater.from(context).inflate(LayoutResources.v_last_watch_hint, this)
		closeIcon = findViewById(IdRes2.iv_close)
		playIcon = findViewById(IdRes2.iv_play)
		courseMsgText = findViewById(IdRes2.tv_message)
	}
}
