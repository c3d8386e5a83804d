/*
 * Colours a TextView by whether the watched text is blank: grey when empty or whitespace only,
 * purple otherwise; a null Editable leaves the colour unchanged.
 */
package com.ixrotix.course.view.personal

import android.text.Editable
import android.widget.TextView
import app.ui.util.getColor
import app.widget.SimpleTextWatcher
import com.selvabex.huileya.R

class TitleColorWatcher(private val view:TextView):SimpleTextWatcher(){
    override fun afterTextChanged(editable: Editable?) {
        super.afterTextChanged(editable)
        editable?.let {
           if( it.isBlank()){
               view.setTextColor(getColor(R.color.color_9A9A9A))
           }else{
               view.setTextColor(getColor(R.color.color_8A61FF))
           }
        }
    }
}
