/*
 * Binds each help-center category to a row with its title and a nested list of its questions,
 * which QuestionsListAdapter renders. BaseQuickAdapter supplies the item handling and the footer
 * support that the fragment uses.
 */
package com.selvabex.hly.feedback

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrotix.business.data.raw.QuestionListEntity

class HelpCenterRVAdapter(list: MutableList<QuestionListEntity>) :
    BaseQuickAdapter<QuestionListEntity, BaseViewHolder>(
        LayoutRes.m_center_content, list
    ) {

    override fun convert(holder: BaseViewHolder, item: QuestionListEntity) {
        // 设置文本视图内容
        holder.setText(IdRes2.questions1, item.category)

        val recyclerView1 = holder.getView<RecyclerView>(IdRes2.rvQuestions1)
        // The inner list cannot scroll vertically, so the outer RecyclerView does all the
        // scrolling. A null question list becomes an empty one.
        recyclerView1.layoutManager = object : LinearLayoutManager(recyclerView1.context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        val d = item.list?.toMutableList() ?: arrayListOf()
        recyclerView1.adapter = QuestionsListAdapter(d)
    }

}
