/*
 * Failure view that inflates a two-line layout: the top line shows a message and the bottom line
 * works as a tappable action. Both setters take string resource ids. setActionText replaces any
 * earlier handler on the bottom line with one that runs the given callback on every tap.
 */
package com.ixrotix.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvabex.huileya.R.id as IdRes2
import app.drawable2.LayoutResources

internal class LoadingFailView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

	private val topText: TextView
	private val bottomText: TextView

	init {
		LayoutInflater.from(context).inflate(LayoutResources.v_loading_fail, this)
		topText = findViewById(IdRes2.tv_text_top)
		bottomText = findViewById(IdRes2.tv_text_bottom)
	}

	fun setLoadingText(
		loadingText: Int
	) {
		topText.setText(loadingText)
	}

	fun setActionText(
		actionText: Int, callback: (() -> Unit)
	) {
		bottomText.setText(actionText)
		bottomText.setOnClickListener(ActionClickListener(callback))
	}

	/**
	 * Adapts a Kotlin function to View.OnClickListener. The clicked view is ignored.
	 */
	class ActionClickListener(
		val callback: (() -> Unit)
	) : OnClickListener {
		override fun onClick(v: View?) {
			callback()
		}
	}
}
