/*
 * A labelled text field inflated into this FrameLayout. The label text and hint are read from XML
 * attributes, and a delete icon clears the input. Callers can read the current text and can change
 * the input type or label at runtime.
 */
package com.alvotec.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.alvotec.core.R

/**
 * 输入框控件，包含标签
 */
class SimpleInputWithLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet?= null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    private val labelView: TextView
    private val inputView: EditText
    init {
        LayoutInflater.from(context).inflate(R.layout.v_simple_input_with_label, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleInputWithLabel)
        val v = typedArray.getString(R.styleable.SimpleInputWithLabel_label_name)
        val hint = typedArray.getString(R.styleable.SimpleInputWithLabel_hint)
        // Both strings are copied to locals before recycle(), because the typed array must not be
        // read after it is recycled.
        typedArray.recycle()
        labelView = findViewById(R.id.tv_label)
        labelView.text = v
        inputView = findViewById(R.id.et_input)
        inputView.hint = hint
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
            inputView.setText("")
        }
    }
    /**
     * The Editable is converted to a String, so an empty field returns an empty string.
     */
    fun getInputValue() = inputView.text.toString()
    fun setInputType(type: Int) {
        inputView.inputType = type
    }
    fun setLabelTitle(title: String) {
        labelView.text = title
    }
}
