/*
 * A read-only label and message pair inflated from a layout, with both texts and colors taken from
 * XML attributes. A missing color falls back to the text_color_666 resource. An optional flag
 * rewires the constraints so the message's left edge is anchored to the label's right edge.
 */
package com.alvotec.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.alvotec.core.R
import app.ui.util.getColor

/**
 * 仅有一个 label ，一个展示消息
 */
class SimpleMessageWithLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet ?= null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    val labelView: TextView
    val messageView: TextView
    init {
        LayoutInflater.from(context).inflate(R.layout.v_simple_message_with_label, this)
        labelView = findViewById(R.id.tv_label)
        messageView = findViewById(R.id.tv_message)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleMessageWithLabel)
        val labelValue = typedArray.getString(R.styleable.SimpleMessageWithLabel_label)
        val messageValue = typedArray.getString(R.styleable.SimpleMessageWithLabel_message)
        labelView.text = labelValue
        messageView.text = messageValue
        // getColor is the imported app.ui.util helper, and its result is the fallback when either
        // color attribute is unset.
        val default = getColor(R.color.text_color_666)
        val labelColor = typedArray.getColor(R.styleable.SimpleMessageWithLabel_label_color, default)
        val messageColor = typedArray.getColor(R.styleable.SimpleMessageWithLabel_message_color, default)
        // This defaults to false, so the layout's own constraints stay unless the attribute is
        // set.
        val canMessage = typedArray.getBoolean(R.styleable.SimpleMessageWithLabel_message_close_label, false)
        typedArray.recycle()
        labelView.setTextColor(labelColor)
        messageView.setTextColor(messageColor)
        if (canMessage) {
            // Width 0 means match-constraint. It is set before clone() so that the cloned set
            // keeps it when applyTo() rewrites the child's layout params.
            messageView.layoutParams?.let { (it as? ConstraintLayout.LayoutParams)?.width = 0 }
            val constraintLayout = findViewById<ConstraintLayout>(R.id.cl_content)
            val set = ConstraintSet()
            set.clone(constraintLayout)
            set.connect(R.id.tv_message, ConstraintSet.LEFT, R.id.tv_label, ConstraintSet.RIGHT)
            set.applyTo(constraintLayout)
        }
    }
    fun setLabel(label: String) {
        labelView.text = label
    }
    fun setMessage(msg: String) {
        messageView.text = msg
    }
}
