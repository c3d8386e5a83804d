/*
 * Shows the downloaded course videos in a RecyclerView, where the user can open an entry or select
 * entries while edit mode is on. The fragment's AlreadyCachedVideoViewModel holds the list and the
 * selection. The activity-level CacheVideoViewModel holds edit mode and the selected count.
 * initViewModel sets up every observer and the adapter before the first loadData call. After that,
 * edit-mode events, download and delete completion events from LiveEventBus, and each new
 * cachedVideos value keep the adapter, the selection and the parent's state in step.
 */
package com.selvabex.hly.cache

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.context.AppHolder
import app.context.toast.ToastUtil
import app.device.SpanUtils
import com.selvabex.huileya.BR
import com.selvabex.huileya.R.color as ColorRes2
import app.drawable.CourseTableUtils
import com.selvabex.huileya.R.dimen as DimenRes
import app.drawable.DrawableResources
import com.selvabex.huileya.R.id as IdRes2
import app.drawable.LayoutRes
import app.drawable.StringIds
import app.router.PageRouter
import app.ui.listener.OnPositionListener
import app.ui.util.getColor
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selvabex.hly.viewmodel.AlreadyCachedVideoViewModel
import com.selvabex.hly.viewmodel.CacheVideoViewModel
import com.alvotec.core.base.BaseFragment
import com.alvotec.core.extension.loadUrlInCircleWithPlaceHolder
import com.ixrotix.business.database.entity.CachedVideoEntity
import com.ixrotix.business.postCalculatedText

class AlreadyCachedVideoFragment : BaseFragment() {
    private lateinit var parentViewModel: CacheVideoViewModel
    private lateinit var mViewModel: AlreadyCachedVideoViewModel
    override fun initViewConfig() {
        mViewConfig.layoutId = LayoutRes.f_cached_video
        mViewConfig.useBinding = true
        mViewConfig.useDarkStatusTextColor = true
    }

    override fun initViewModel() {
        super.initViewModel()
        // The parent model owns editMode, editModeEvent and selectedCount, and this fragment's
        // model owns cachedVideos and the selection.
        parentViewModel = getActivityViewModel(CacheVideoViewModel::class.java)
        mViewModel = getFragmentViewModel(AlreadyCachedVideoViewModel::class.java)
        mBinding.setVariable(BR.viewModel, mViewModel)
        mBinding.setVariable(BR.parentViewModel, parentViewModel)
        // setCheckMode only stores the flag, so rows that are already visible change on their next
        // bind. clearSelection receives the new mode.
        parentViewModel.editModeEvent.observe(this) {
            val editMode = it.content
            val rvCached = requireView().findViewById<RecyclerView>(IdRes2.rvCached)
            (rvCached.adapter as CachedListAdapter).setCheckMode(editMode)
            mViewModel.clearSelection(editMode)
        }
        // Only the two messages "show_loading" and "dismiss_loading" have an effect, and any other
        // content is ignored.
        mViewModel.messageEvent.observe(this) {
            when (it.content) {
                "show_loading" -> {
                    mViewDisplay.showLoadingDialog()
                }
                "dismiss_loading" -> {
                    mViewDisplay.dismissLoadingDialog()
                }
            }
        }
        // A reload happens only when either bus event carries true, and false is ignored.
        LiveEventBus.get(
            "download_complete_event", Boolean::class.java
        ).observe(this, Observer<Boolean> {
            if (it) {
                mViewModel.loadData()
            }
        })
        LiveEventBus.get(
            "delete_complete_event", Boolean::class.java
        ).observe(this, Observer {
            if (it) {
                mViewModel.loadData()
            }
        })
        // If the list is null or empty while edit mode is on, edit mode is switched off with a
        // toast. The isResumed check keeps a page that is not in front from toasting or toggling.
        // The rows are then refreshed and the counts are synced.
        mViewModel.cachedVideos.observe(this) {
            if (mViewModel.cachedVideos.value == null || mViewModel.cachedVideos.value?.isEmpty() == true) {
                if (parentViewModel.editMode.get() && isResumed) {
                    ToastUtil.show(StringIds.no_edit_data)
                    parentViewModel.toggleEditMode()
                }
            }
            requireView().findViewById<RecyclerView>(IdRes2.rvCached).adapter?.notifyDataSetChanged()
            // This flag is true exactly when there is nothing cached. For example, null or an
            // empty list gives true, and a list of 3 entries gives false.
            mViewModel.editMode.set(mViewModel.cachedVideos.value == null || mViewModel.cachedVideos.value?.isEmpty() == true)
            // The parent's selected count is copied from cachedCount on every list change.
            parentViewModel.selectedCount.set(mViewModel.cachedCount)
        }
        // The adapter is created before loadData and parseSpaceInfo run, so a list emitted by the
        // first load has an adapter to notify.
        initRecyclerView()
        mViewModel.loadData()
        parentViewModel.parseSpaceInfo()
    }

    private fun initRecyclerView() {
        val rvCached = requireView().findViewById<RecyclerView>(IdRes2.rvCached)
        rvCached.layoutManager = LinearLayoutManager(rvCached.context)
        // A tap on a check icon forwards its position to setItemChecked together with the current
        // edit mode. A tap on a row opens the "offline_cache_loaded" page only when edit mode is
        // off, passing the entry's type and courseId.
        rvCached.adapter = CachedListAdapter(mViewModel.cachedVideos.value, object : OnPositionListener {
            override fun onPositionChanged(position: Int) {
                mViewModel.setItemChecked(position, parentViewModel.editMode.get())
            }
        }) { pos ->
            if (!parentViewModel.editMode.get()) {
                val cachedVideoEntity = mViewModel.cachedVideos.value!![pos]
                val pageCard = PageRouter.createCard(activity, "offline_cache_loaded")
                pageCard.withInt("arg_course_type", cachedVideoEntity.type)
                pageCard.withInt("arg_course_id", cachedVideoEntity.courseId)
                pageCard.start()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class CachedListAdapter(
        private val entities: List<CachedVideoEntity>?,
        val listener: OnPositionListener,
        private val onItemClick: ((pos: Int) -> Unit)?
    ) : RecyclerView.Adapter<CachedListAdapter.ViewHolder>() {

        /**
         * This flag is updated by setCheckMode and decides on each bind whether the check icon is
         * shown.
         */
        private var checkMode: Boolean = false

        fun setCheckMode(checkMode: Boolean) {
            this.checkMode = checkMode
        }
        /**
         * This value is read once per adapter from the app's resources and truncated to whole
         * pixels. It is then passed to postCalculatedText as the margin next to the label.
         */
        private val itemMargin = AppHolder.app.resources.getDimension(DimenRes.dimen_6_dp).toInt()
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val cachedVideoEntity = entities!![position]
            // Views looked up with nullable types may be missing from the item layout, so they are
            // reached with ?. and skipped when absent.
            if (checkMode) {
                holder.checkIcon?.visibility = View.VISIBLE
            } else {
                holder.checkIcon?.visibility = View.GONE
            }
            if (cachedVideoEntity.check) {
                holder.checkIcon?.setImageResource(DrawableResources.ic_download_check)
            } else {
                holder.checkIcon?.setImageResource(DrawableResources.ic_download_uncheck)
            }
            holder.typeView.text = CourseTableUtils.getCourseTypeText(cachedVideoEntity.type)
            holder.label.text = cachedVideoEntity.subject
            postCalculatedText(holder.titleView, holder.label, itemMargin, cachedVideoEntity.title ?: "")
            holder.desView?.text = cachedVideoEntity.des
            holder.teacherName?.text = cachedVideoEntity.teacherName
            // The span starts at index 3 and ends at the first "个". For example, if "个" is at
            // index 6, the characters at indices 3 to 5 are colored.
            val auditBuilder = SpannableStringBuilder(cachedVideoEntity.cachedDes ?: "")
            if (auditBuilder.isNotEmpty()) {
                SpanUtils
                    .setForegroundColorSpan(
                        3,
                        auditBuilder.indexOf("个"),
                        auditBuilder,
                        getColor(ColorRes2.color_8A61FF)
                    )
                holder.cachedDesView?.text = auditBuilder
            }else{
                // The text is cleared so a recycled holder does not keep the previous entry's
                // description.
                holder.cachedDesView?.text = ""
            }

            holder.teacherHeader.loadUrlInCircleWithPlaceHolder(
                cachedVideoEntity.teacherHeader,
                DrawableResources.ic_default_header
            )
            // The check icon uses the position captured at bind time, while the row click reads
            // adapterPosition when the tap happens.
            holder.checkIcon?.setOnClickListener {
                listener.onPositionChanged(position)
            }
            holder.itemView.setOnClickListener { onItemClick?.invoke(holder.adapterPosition) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView =
                LayoutInflater.from(parent.context).inflate(LayoutRes.item_cached_video, parent, false)
            return ViewHolder(itemView)
        }

        override fun getItemCount(): Int {
            // A null list yields zero rows, so the !! in onBindViewHolder is never reached with
            // null.
            return entities?.size ?: 0
        }

        /**
         * Views looked up with nullable types may be absent from item_cached_video, while the
         * others are expected to be present.
         */
        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val checkIcon = view.findViewById<ImageView?>(IdRes2.ivCheck)
            val typeView: TextView = view.findViewById(IdRes2.type)
            val label: TextView = view.findViewById(IdRes2.label)
            val titleView: TextView = view.findViewById(IdRes2.classTitle)
            val desView = view.findViewById<TextView?>(IdRes2.classDes)
            val teacherHeader: ImageView = view.findViewById(IdRes2.teacherHeader)
            val teacherName = view.findViewById<TextView?>(IdRes2.teacherName)
            val cachedDesView = view.findViewById<TextView?>(IdRes2.cachedDes)
        }
    }
}
