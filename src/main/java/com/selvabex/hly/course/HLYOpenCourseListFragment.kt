/*
 * Shows a refreshable list of open courses that can be sorted by sign-up count or live start time
 * and filtered by subject through a pop-up grid. Taps on header buttons, subject items and course
 * views all go to onClick, which branches on the first value of the view's ViewTagHolder tag. The
 * sort and subject fields are read by CourseListSource.buildRequest at request time, so every
 * change to them is followed by startRefresh. The subject grid loads its data on first open and
 * puts an "all" entry in front. One Handler runs the delayed and posted tasks, and onDestroy
 * clears it.
 */
package com.selvabex.hly.course

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.alvotec.core.base.BaseActivity
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseResponse
import com.alvotec.core.easy.BaseRecyclerViewHolder
import com.alvotec.core.easy.LmAdapter
import com.alvotec.core.easy.fragment.EasyerListFragment
import com.alvotec.core.extension.getNetResultWithStatus
import com.ixrotix.business.data.raw.CourseEntity
import com.ixrotix.business.data.raw.SubjectEntity
import com.ixrotix.business.data.req.GetOpenCourseListReq
import com.ixrotix.business.data.resp.GetOpenCourseListResp
import com.ixrotix.business.manager.ApiManager
import com.ixrotix.business.openLivingCourseWeb
import com.selvabex.huileya.R.color as ColorRes2
import app.drawable.DrawableIds
import app.drawable.DrawableResources
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import app.drawable.StringIds
import app.course.cell.ViewTagHolder
import app.list.BaseListPresenter
import app.list.BaseResponseCell
import app.ui.util.dp
import app.ui.util.getStatusBarHeight
import app.ui.util.getString2
import app.ui.util.intOrZero
import app.ui.util.setupFragmentToolbar
import app.device.AppUtils
import app.router.PageRouter
import app.context.toast.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HLYOpenCourseListFragment: EasyerListFragment(), View.OnClickListener {
    //是否降序
    private var sortDesc = true
    /**
     * Kept in step with sortDesc as "desc" or "asc" and sent as-is in the request.
     */
    private var sortOrder = "desc"

    //值：直播开始时间 teaching_start_time, 报名人数 buy_num
    private var sortField = "buy_num"

    //科目id
    private var selectedSubjectId:Int? = null

    /**
     * Carries the 500 ms close-and-refresh after a subject pick and the action posted after the
     * app bar collapses; onDestroy removes anything still pending.
     */
    private val handler = Handler()

    /**
     * One instance is created here and handed to the base list through getListHelper, so its
     * request always reads this fragment's current fields.
     */
    private val listSource = CourseListSource()

    override fun initPage() {
        super.initPage()
        setupFragmentToolbar(this, titleColor = ColorRes2.color_222222)
        setFooterEnabled(true)
        requireView().findViewById<View>(IdRes2.v_top).let {
            val layoutParams = it.layoutParams
            // Makes the header background 228 dp plus the status bar height; if activity is null,
            // the null height goes through intOrZero.
            layoutParams.height = 228.dp + activity?.getStatusBarHeight().intOrZero()
            it.layoutParams = layoutParams
        }
        // Runs after the view exists because it looks up the window views and registers the
        // back-press handler.
        prepareSubjectWindow()

        requireView().findViewById<LinearLayout>(IdRes2.ll_sign_count).run {
            // Tag codes 3, 4 and 5 send these header taps to the sign-up sort, the start-time sort
            // and the subject window in onClick.
            tag = ViewTagHolder(3)
            setOnClickListener(this@HLYOpenCourseListFragment)
        }
        requireView().findViewById<LinearLayout>(IdRes2.ll_open_time).run {
            tag = ViewTagHolder(4)
            setOnClickListener(this@HLYOpenCourseListFragment)
        }
        requireView().findViewById<LinearLayout>(IdRes2.ll_choose_subject).run {
            tag = ViewTagHolder(5)
            setOnClickListener(this@HLYOpenCourseListFragment)
        }
    }

    override fun initViewConfig() {
        mViewConfig.run {
            layoutId = LayoutRes.f_hly_open_course_list
            pageName = getString2(StringIds.open_course)
            needImmersion = true
            useDarkStatusTextColor = true
        }
    }

    override fun getListHelper(): BaseListPresenter = listSource

    override fun getFooterTextRes(): Int {
        return StringIds.home_page_footer_tip
    }

    /**
     * Views without a ViewTagHolder tag are ignored, and nothing happens once the fragment has no
     * activity.
     */
    override fun onClick(v: View?) {
        activity?.let { ctx ->
            val tag = v?.tag
            if (tag is ViewTagHolder) {
                when (tag.first) {
                    // Codes 0 and 1 open the course page by id, but only when the tag's third
                    // value is a CourseEntity.
                    0, 1 -> {
                        (tag.third as? CourseEntity)?.let { course ->
                            PageRouter.build(ctx, "hly_open_course")
                                .withInt("arg_open_course_id", course.id).start()
                        }
                    }
                    //pop back
                    2 -> AppUtils.finishActivity(ctx)

                    3 -> {
                        toggleSignCountSort()
                    }

                    4 -> {
                        toggleOpenTimeSort()
                    }

                    5 -> {
                        // The window is toggled only after the app bar has collapsed without
                        // animation, and that check runs in a posted task.
                        collapseAppBarThen{
                            if (requireView().findViewById<Group>(IdRes2.group_window).visibility == View.VISIBLE) {
                                hideSubjectWindow()
                            } else {
                                showSubjectWindow()
                            }
                        }
                    }

                    6 -> hideSubjectWindow()

                    // The label and the filter id change at once, but the window closes and the
                    // list refreshes 500 ms later. During that time the item just highlighted by
                    // the adapter stays on screen.
                    7 -> {
                        (tag.third as? SubjectEntity)?.let { subject ->
                            requireView().findViewById<TextView>(IdRes2.tv_choose_subject).text = subject.name
                            selectedSubjectId = subject.id
                            handler.postDelayed({
                                hideSubjectWindow()
                                startRefresh()
                            }, 500L)
                        }
                    }
                    // Code 8 opens the live course web page for the tagged CourseEntity.
                    8 -> {
                        (tag.third as? CourseEntity)?.let { course ->
                            openLivingCourseWeb(ctx, course)
                        }
                    }
                }
            }
        }
    }


    inner class CourseListSource : BaseResponseCell() {
        override fun getItemType(): Class<GetOpenCourseListResp> {
            return GetOpenCourseListResp::class.java
        }
        override fun getListKey(): String = "course/v1/public/course/list"
        override fun isRefreshable(): Boolean = true

        /**
         * A new request is built on each load, so a refresh that follows a toggle or a subject
         * pick sends the new sort field, order and subject id.
         */
        override fun buildRequest(): BaseListRequest {
           return GetOpenCourseListReq(sortOrder, sortField, selectedSubjectId)
        }

        /**
         * Every matching response replaces all existing cells rather than appending to them.
         * Responses of any other type leave the adapter untouched.
         */
        override fun applyResponse(adapter: LmAdapter, resp: BaseResponse<*>) {
            if (resp is GetOpenCourseListResp) {
                val list = resp.data?.list
                adapter.prepareSnapshot()
                adapter.clear()
                // A null or empty list shows the empty cell. If courses arrive but every one has
                // live_status 3, no empty cell is added and the list stays blank.
                if (list.isNullOrEmpty()){
                    adapter.showEmptyCell()
                } else {
                    // 过滤掉 live_status 为 3 的课程
                    val filteredList = list.filter { courseWithTeacher ->
                        courseWithTeacher.info?.live_status != 3
                    }
                    filteredList.forEach { courseWithTeacher ->
                        adapter.addCell(OpenCourseCell(courseWithTeacher, lifecycleScope, this@HLYOpenCourseListFragment))
                    }
                }
                // Closes the update begun by prepareSnapshot, after all cells have been added.
                adapter.resumeNotify()
            }
        }
    }

    override fun getModuleName(): String {
        return MODULE_NAME
    }

    /**
     * The back handler returns true after closing an open subject window, and false when the
     * window is hidden so normal back handling goes on.
     */
    private fun prepareSubjectWindow() {
        (activity as? BaseActivity)?.addBackPressHandler {
            val subjectWindow = requireView().findViewById<Group>(IdRes2.group_window)
            return@addBackPressHandler if (subjectWindow.visibility == View.VISIBLE) {
                hideSubjectWindow()
                true
            } else {
                return@addBackPressHandler false
            }
        }
        requireView().findViewById<View>(IdRes2.v_bottom).run {
            tag = ViewTagHolder(6)
            setOnClickListener(this@HLYOpenCourseListFragment)
        }
        // This frame gets a listener but no tag, so taps on it reach onClick and are ignored
        // instead of falling through to the tag-6 area behind it.
        requireView().findViewById<FrameLayout>(IdRes2.fl_window).run {
            setOnClickListener(this@HLYOpenCourseListFragment)
        }
        requireView().findViewById<RecyclerView>(IdRes2.rv_window).run {
            // Shows subjects four to a row. The adapter passes item taps back to this fragment's
            // onClick as tag code 7.
            layoutManager = GridLayoutManager(context, 4)
            adapter = SubjectWindowAdapter(this@HLYOpenCourseListFragment)
        }
    }

    /** 收起 AppBar 后再执行 action */
    private fun collapseAppBarThen(action: (() -> Unit)?) {
        // With a null action this only collapses the bar. Otherwise the action is posted, so it
        // runs after the current message has finished.
        val appBarLayout = requireView().findViewById<AppBarLayout>(IdRes2.abl_content)
        appBarLayout.setExpanded(false, false)
        action?.let { task -> handler.post { task() } }
    }

    /**
     * Subjects are fetched only while the adapter's list is empty. A failed fetch leaves it empty,
     * so the next open tries again.
     */
    private fun showSubjectWindow() {
        requireView().findViewById<Group>(IdRes2.group_window).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(IdRes2.iv_choose_subject).setImageResource(DrawableResources.ic_subject_choose_icon_2)
        val subjectWindowRv = requireView().findViewById<RecyclerView>(IdRes2.rv_window)
        subjectWindowRv.adapter?.let {
            val adapter = (it as? SubjectWindowAdapter)
            //科目请求网络只发起一次
            if (adapter != null && adapter.subjects.isEmpty()) {
                // Runs in the view lifecycle scope with the call on Dispatchers.IO, so the work is
                // cancelled when the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    val progressBar = requireView().findViewById<ProgressBar>(IdRes2.pb_window)
                    progressBar.visibility = View.VISIBLE

                    val subsResp = getNetResultWithStatus(Dispatchers.IO){
                        ApiManager.courseApi.subjectList()
                    }.data

                    // A null or empty result shows a toast and closes the window.
                    if(subsResp.isNullOrEmpty()) {
                        showToast(StringIds.get_subjects_fail)
                        hideSubjectWindow()
                    } else {
                        val subs = ArrayList<SubjectEntity>()
                        //给0设置了一个  全部的科目   筛选的总科目
                        subs.add(SubjectEntity(name = getString2(StringIds.all)))
                        subs.addAll(subsResp)
                        adapter.setSubjects(subs)
                    }
                    progressBar.visibility = View.GONE
                }
            }
        }
    }

    //按直播时间排序，再次点击切换升降序
    private fun toggleOpenTimeSort() {
        if (sortField == "teaching_start_time") {
            sortDesc = !sortDesc
            sortOrder = if (sortDesc) "desc" else "asc"
            requireView().findViewById<ImageView>(IdRes2.iv_open_time).setImageResource(if (sortDesc) DrawableResources.ic_hly_course_down else DrawableResources.ic_hly_course_up)
        } else {
            sortField = "teaching_start_time"
            requireView().findViewById<ImageView>(IdRes2.iv_open_time).setImageResource(if (sortDesc) DrawableResources.ic_hly_course_down else DrawableResources.ic_hly_course_up)
            requireView().findViewById<ImageView>(IdRes2.iv_sign_count).setImageResource(DrawableResources.ic_hly_course_unchoose)
        }
        startRefresh()
    }

    /**
     * Works like toggleOpenTimeSort with the fields swapped, and also forces the sign-up icon
     * visible when this field is chosen again.
     */
    private fun toggleSignCountSort() {
        if (sortField == "buy_num") {
            sortDesc = !sortDesc
            sortOrder = if (sortDesc) "desc" else "asc"
            requireView().findViewById<ImageView>(IdRes2.iv_sign_count).setImageResource(if (sortDesc) DrawableResources.ic_hly_course_down else DrawableResources.ic_hly_course_up)
        } else {
            sortField = "buy_num"
            requireView().findViewById<ImageView>(IdRes2.iv_sign_count).let { imageView ->
                imageView.visibility = View.VISIBLE
                imageView.setImageResource(if (sortDesc) DrawableResources.ic_hly_course_down else DrawableResources.ic_hly_course_up)
            }
            requireView().findViewById<ImageView>(IdRes2.iv_open_time).setImageResource(DrawableResources.ic_hly_course_unchoose)
        }
        startRefresh()
    }

    /**
     * Hides the window group and resets the arrow icon, but keeps the chosen subject and
     * highlight.
     */
    private fun hideSubjectWindow() {
        requireView().findViewById<Group>(IdRes2.group_window).visibility = View.GONE
        requireView().findViewById<ImageView>(IdRes2.iv_choose_subject).setImageResource(DrawableResources.ic_subject_choose_icon)
    }


    /**
     * Removes every pending task, so a delayed close and refresh cannot run after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()

    }

    /**
     * Holds the subject list and the highlighted position for the pop-up grid, and tags each label
     * with code 7, its position and its subject.
     */
    class SubjectWindowAdapter(private val clickListener: View.OnClickListener): RecyclerView.Adapter<BaseRecyclerViewHolder>() {
        val subjects = arrayListOf<SubjectEntity>()
        /**
         * Null until the first tap, so nothing is highlighted at first.
         */
        var selectedIndex:Int? = null

        /**
         * Sends the tap to the fragment first, then records the tapped position from the tag's
         * second value and rebinds all items to move the highlight.
         */
        private val itemClickListener = View.OnClickListener { v ->
            (v.tag as? ViewTagHolder)?.let { holder ->
                clickListener.onClick(v)
                selectedIndex = holder.second
                notifyDataSetChanged()
            }
        }

        /**
         * Replaces the whole list and rebinds everything; the fragment calls it once the first
         * fetch succeeds.
         */
        fun setSubjects(list: List<SubjectEntity>) {
            subjects.clear()
            subjects.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = subjects.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(LayoutRes.item_hly_open_course_subject, parent, false)
            return BaseRecyclerViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
            val subject = subjects[position]
            val labelNameTv = holder.getView(IdRes2.tv_label_name) as TextView
            labelNameTv.text = subject.name

            // Only the position equal to selectedIndex gets the chosen background, and every other
            // item gets the unchosen one.
            selectedIndex.let {
                labelNameTv.setBackgroundResource(if (it != null && position == it) {
                    DrawableIds.open_course_subject_choose
                } else {
                    DrawableIds.open_course_subject_unchoose
                })
            }

            // The tag is rebuilt on each bind, so a reused view always carries the position and
            // subject it currently shows.
            labelNameTv.tag = ViewTagHolder(7, position, subject)
            labelNameTv.setOnClickListener(itemClickListener)
        }
    }
    companion object{
        private val defPadding  = 20.dp
        /**
         * Returned by getModuleName.
         */
        const val MODULE_NAME = "HLY"
    }
}
