package app.binding

import android.graphics.Paint
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.BindingAdapter

@BindingAdapter("addUnderLine")
fun setUnderline(view: View, addUnderLine: Boolean) {
    // Passing false leaves the paint flags as they are.
    if(view is TextView && addUnderLine) view.paintFlags = Paint.UNDERLINE_TEXT_FLAG

}

@BindingAdapter("svToFullScroll")
fun setFullScroll(scrollView: ScrollView, direction: Int) {
    // Any other direction value is ignored.
    if(direction == ScrollView.FOCUS_DOWN
        || direction == ScrollView.FOCUS_UP
        || direction == ScrollView.FOCUS_LEFT
        || direction == ScrollView.FOCUS_RIGHT){
        scrollView.fullScroll(direction)
    }
}
