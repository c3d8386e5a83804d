/*
 * Shows a horizontal strip of subject tabs above a pager with one teacher list per subject. The
 * view model loads subjects, and the observer gives the same list to both adapters, so tab index
 * and page index always match. A tab click moves the pager through the adapter's callback. A swipe
 * reaches onPageSelected, which marks the tab and scrolls the strip to it. The adapters and the
 * page listener reach the layout as data-binding variables. If selectedId is set before the
 * subjects arrive, that subject is selected once they load.
 */
package com.selvabex.hly.teacher

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.selvabex.huileya.BR
import com.selvabex.hly.R
import com.selvabex.hly.course.after.smoothScrollToPositionSafely
import com.alvotec.core.base.BaseFragment
import app.ui.util.dpToPx
import app.ui.util.getString
import app.ui.util.setupFragmentToolbar
import com.ixrotix.business.data.raw.HLYSubjectEntity
import kotlinx.android.synthetic.main.f_hly_teacher_main.rv_top
import kotlinx.android.synthetic.main.f_hly_teacher_main.vp_content

class HLYTeacherMainFragment : BaseFragment() {
    /**
     * Matched against subject ids, not positions. If no loaded subject has this id, the selection
     * stays where it was.
     */
    var selectedId:Int ?=null

    override fun initViewConfig() {
        mViewConfig.apply {
            layoutId = R.layout.f_hly_teacher_main
            needImmersion = true
            useDarkStatusTextColor = true
            pageName = R.string.gold_teacher.getString()
            useBinding = true
        }
    }

    override fun initViewModel() {
        setupFragmentToolbar(
            this,
            bgRes = R.color.white,
            titleColor = R.color.color_222222
        )
        mBinding.setVariable(BR.adapter,mAdapter)
        mBinding.setVariable(BR.layoutManager,mTopLayoutManager)
        mBinding.setVariable(BR.pagerAdapter,mPagerAdapter)
        mBinding.setVariable(BR.pageChangeListener,mOnPageChangeListener)
        mHLYTeacherMainVM.getSubjects().observe(this, Observer {
            it.getContentIfNotHandled()?.let { list ->
                if (list.isNotEmpty()){
                    mAdapter.replaceItems(list)
                    mPagerAdapter.replaceSubjects(list)
                    selectedId?.let {spId ->
                        list.find { suj-> suj.id == spId }?.let { spSubject ->
                            mAdapter.selectPosition(list.indexOf(spSubject))
                        }
                    }
                }
            }
        })

        // Called after the observer is registered, so the first result is delivered to it.
        mHLYTeacherMainVM.loadSubjects()
    }

    private val mHLYTeacherMainVM: HLYTeacherMainVM by lazy { getFragmentViewModel(HLYTeacherMainVM::class.java) }
    private val mPagerAdapter: TeacherMainPagerAdapter by lazy { TeacherMainPagerAdapter(childFragmentManager) }
    private val mOnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            // selectPosition calls back into the pager with the page it already shows.
            mAdapter.selectPosition(position)
            smoothScrollToPositionSafely(position, rv_top)
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

    }
    private val mTopLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false) }
    /**
     * Tab taps switch pages without animation; vp_content may be null once the view is gone.
     */
    private val mAdapter: TeacherMainAdapter by lazy { TeacherMainAdapter {
        vp_content?.setCurrentItem(it,false)
    } }

    override fun getModuleName(): String = "HLY"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class TeacherMainHolder(view: View) : RecyclerView.ViewHolder(view){
        val tvTab: TextView = view.findViewById(R.id.tv_tab)
        val vBottom: View = view.findViewById(R.id.v_bottom)
    }

    class TeacherMainAdapter(private val mCallback: (Int) -> Unit):RecyclerView.Adapter<TeacherMainHolder>(){
        /**
         * Starts at 0, so the first tab is highlighted until another is chosen. replaceItems does
         * not reset it.
         */
        private var selectedPosition:Int = 0
        val items:MutableList<HLYSubjectEntity> = mutableListOf()

        @SuppressLint("NotifyDataSetChanged")
        private val listener:View.OnClickListener = View.OnClickListener{
            // The tag holds the adapter position set in onBindViewHolder. A tap on the tab that is
            // already selected does nothing.
            val tag = it.tag as? Int ?: return@OnClickListener
            if (selectedPosition == tag) return@OnClickListener
            selectedPosition = tag
            mCallback.invoke(tag)
            notifyDataSetChanged()
        }

        fun replaceItems(list: List<HLYSubjectEntity>){
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        fun selectPosition(pos:Int){
            // Out-of-range positions are ignored. Unlike a tap, selecting the current position
            // again still fires the callback.
            if (pos < 0 || items.size <= pos) return
            selectedPosition = pos
            mCallback.invoke(pos)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeacherMainHolder {
            return TeacherMainHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_hly_teacher_tab,parent,false)
            )
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: TeacherMainHolder, position: Int) {
            try {
                val item = items[position]
                holder.tvTab.text = item.name
                // Only the colour and the underline differ between states. INVISIBLE keeps the
                // underline's space, so tab height does not change.
                if (selectedPosition == position){
                    holder.tvTab.setTextColor(0xFF333333.toInt())
                    holder.tvTab.setTextSize(15f)
                    holder.vBottom.visibility = View.VISIBLE
                } else {
                    holder.tvTab.setTextColor(0xFF9A9A9A.toInt())
                    holder.tvTab.setTextSize(15f)
                    holder.vBottom.visibility = View.INVISIBLE
                }
                holder.itemView.tag = position
                holder.itemView.setOnClickListener(listener)
                // Without a ConstraintLayout root, the tab keeps the constraints from its layout.
                val mLay = (holder.itemView as? ConstraintLayout)?:return
                // With one tab, position 0 equals lastPos, and the first branch pins it to the
                // start. With three tabs, index 0 is start-aligned, index 2 end-aligned and index
                // 1 centred.
                val lastPos = items.size -1
                val s = ConstraintSet()
                val start = ConstraintSet.START
                val parent = ConstraintSet.PARENT_ID
                val end = ConstraintSet.END
                // Cloning copies the constraints a recycled view already carries, so each branch
                // resets both sides and its margins.
                s.clone(mLay)
                // The first and last tabs keep a 12dp margin to the parent edge
                if (position == 0){
                    s.connect(R.id.tv_tab,start,parent,start)
                    s.setMargin(R.id.tv_tab,start,12.dpToPx)
                    s.clear(R.id.tv_tab,end)
                } else if (position == lastPos){
                    s.connect(R.id.tv_tab,end,parent,end)
                    s.setMargin(R.id.tv_tab,end,12.dpToPx)
                    s.clear(R.id.tv_tab,start)
                } else {
                    s.connect(R.id.tv_tab,start,parent,start)
                    s.connect(R.id.tv_tab,end,parent,end)
                    s.setMargin(R.id.tv_tab,start,0)
                    s.setMargin(R.id.tv_tab,end,0)
                }
                s.applyTo(mLay)
            }catch (e:Exception){}
        }
    }

    /**
     * Only the visible page is resumed; pages that leave the retained range have their state saved
     * and are rebuilt from it.
     */
    class TeacherMainPagerAdapter(fragmentManager: FragmentManager):FragmentStatePagerAdapter(fragmentManager,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){
        val subjects:MutableList<HLYSubjectEntity> = mutableListOf()
        fun replaceSubjects(list: List<HLYSubjectEntity>){
            subjects.clear()
            subjects.addAll(list)
            notifyDataSetChanged()
        }
        override fun getCount(): Int =subjects.size
        override fun getItem(position: Int): Fragment {
            return HLYTeacherListFragment().apply {
                // Each page is a new list fragment that gets its subject through its arguments.
                subjectId = subjects[position].id
            }
        }
    }
}
