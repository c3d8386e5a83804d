/*
 * Edits one profile text field (nickname, signature or school, picked by pageType) and hands the
 * typed text back to the caller as an activity result under "arg_edit_user_item". pageType sets
 * the title, hint, length limit and, for the signature, a taller top-aligned box. initialContent
 * pre-fills the field and picks the save label's first colour; after that, TitleColorWatcher keeps
 * the colour in step with the text.
 */
package com.ixrotix.course.view.personal

import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.util.getString2
import app.ui.util.setupActivityToolbar
import com.selvabex.huileya.R
import com.alvotec.core.base.BaseActivity
import kotlinx.android.synthetic.main.activity_edit_user_item.*

class HLYEditUserItemActivity:BaseActivity() {

    // 1 昵称，2 个性签名，3 学校
    var pageType: Int? = null

    // Neither pageType nor initialContent is assigned here, so both must hold their values before
    // initViewConfig and initPage read them; a null or unknown pageType gives an empty title and
    // no hint or length limit.
    var initialContent: String? = null

    override fun getModuleName(): String {
       return "APP"
    }

    override fun initViewConfig() {
        mViewConfig.setLayoutId(R.layout.activity_edit_user_item)
        mViewConfig.setUseDarkStatusTextColor(true)
        mViewConfig.setPageName(
         when(pageType){
             1 -> getString2(R.string.set_nickname)
             2 -> getString2(R.string.signature)
             3 -> getString2(R.string.my_school)
             else -> ""
         }
                                )
    }

    override fun initPage(savedInstanceState: Bundle?) {
        super.initPage(savedInstanceState)
        // The save click returns whatever is in the field, blank or not, and reuses the launching
        // intent as the result.
        setupActivityToolbar(
            this,
            titleColor = R.color.color_222222,
            bgRes = R.color.kt_color_f9f8fc,
            rightTitleVisible = true,
            rightTitleRes = R.string.save,
            rightTitleColor = if(initialContent.isNullOrBlank()) R.color.color_9A9A9A else R.color.color_8A61FF,
            rightClick = {
                intent.putExtra("arg_edit_user_item", content.text.toString())
                 setResult(RESULT_OK, intent)
                 finish()
            }
                            )
        when(pageType) {
            1 -> {
                content.hint = getString2(R.string.input_nickname_plz)
                // Assigning filters replaces any earlier ones; an 11th character typed into a
                // nickname is dropped.
                content.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
            }
            2 -> {
                // 对于个性签名，使用文本区域样式的布局
                clear.visibility = View.GONE
                content.hint = getString2(R.string.input_signature_plz)
                content.gravity = Gravity.TOP
                content.setPadding(0, resources.getDimension(R.dimen.dimen_20_dp).toInt(), 0, 0)
                // 重新设置内容区域的高度
                val layoutParams = clContent.layoutParams
                // Height only changes when the parent gives ConstraintLayout params; reassigning
                // layoutParams is what makes the view lay out again at 160dp.
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    layoutParams.height = resources.getDimension(R.dimen.dimen_160_dp).toInt()
                    clContent.layoutParams = layoutParams
                }
                content.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
            }
            3 -> {
                content.hint = getString2(R.string.input_school_plz)
                content.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
            }
        }
        // 设置默认内容
        if (initialContent != null) {
            // The filters are already installed, so setText passes the initial text through them:
            // a 12-character nickname shows cut to 10.
            content.setText(initialContent)
            // Uses the field's own length, not initialContent's, so the cursor index stays valid
            // after any cut.
            content.setSelection(content.text.length) // 将光标移到文本末尾
        }
        // 设置清除按钮点击事件
        clear.setOnClickListener {
            // Clearing fires the watcher added below, which turns the save label grey.
            content.setText("")
        }
        
        // 获取右侧按钮文本视图
        val tbRightTitle = findViewById<TextView>(R.id.tb_right_title)
        
        // 监听内容变化，更新保存按钮颜色
        content.addTextChangedListener(TitleColorWatcher(tbRightTitle))
    }

}
