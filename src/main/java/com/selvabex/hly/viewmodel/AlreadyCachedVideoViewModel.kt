/*
 * Backs a screen listing courses with cached videos, with an edit mode for selecting courses and
 * deleting them. loadData fills cachedVideos from the user database on the IO dispatcher, first
 * rebuilding course entries from download records when none are stored. Selection lives in each
 * entity's check flag and is mirrored by checkedCount. allChecked, deleteButtonBackground and
 * selectedHint are derived from checkedCount, so every change to the selection must also set
 * checkedCount for bound views to refresh. deleteSelected asks the server first and only removes
 * entries and files once it succeeds.
 */
package com.selvabex.hly.viewmodel

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.context.AppHolder
import app.ui.util.formatString
import app.ui.util.getColor
import app.device.SpanUtils
import app.context.toast.ToastUtil
import com.selvabex.huileya.R.color as ColorRes2
import app.drawable.DownloadSelectTreeUtils
import app.drawable.DrawableIds
import app.drawable.StringIds
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.livedata.Event
import com.ixrotix.business.data.req.DeleteCachedVideoByCourseIdReq
import com.ixrotix.business.database.DBManager
import com.ixrotix.business.database.entity.CachedVideoEntity
import com.ixrotix.business.download.AliDownloadUtils
import com.ixrotix.business.manager.ApiManager
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlreadyCachedVideoViewModel : BaseViewModel() {
    /**
     * Total number of downloaded videos across the kept courses, rebuilt from zero on each
     * loadData.
     */
    var cachedCount: Int = 0
    val cachedVideos = MutableLiveData<MutableList<CachedVideoEntity>>()
    val messageEvent = MutableLiveData<Event<String>>()
    val editMode = ObservableBoolean(false)
    val checkedCount = ObservableInt()

    /**
     * Recomputed whenever checkedCount changes, because it is declared as depending on it. An
     * empty list is never all-checked, since a count of zero is rejected even though it equals the
     * size.
     */
    val allChecked = object : ObservableBoolean(checkedCount) {
        override fun get(): Boolean {
            return checkedCount.get()== cachedVideos.value!!.size && checkedCount.get() != 0
        }
    }
    init {
        cachedVideos.value = ArrayList()
    }
    /**
     * The greyed drawable is used while nothing is selected, the red one once at least one course
     * is checked.
     */
    val deleteButtonBackground = object : ObservableField<Drawable>(checkedCount){
        override fun get(): Drawable? {
            val unCheckDrawable =
                ContextCompat.getDrawable(AppHolder.app, DrawableIds.corner_16_color_333333_30)
            val checkedDrawable = ContextCompat.getDrawable(AppHolder.app, DrawableIds.corner_16_color_ff3b2f)
            return if (checkedCount.get() ==0) unCheckDrawable else checkedDrawable
        }
    }

    val selectedHint = object: ObservableField<SpannableStringBuilder>(checkedCount){
        override fun get(): SpannableStringBuilder {
            val hint = StringIds.already_choose_class_count.formatString(checkedCount.get())
            val builder = SpannableStringBuilder(hint)
            // Colours the formatted hint from index 3 up to four characters before its end.
            SpanUtils.setForegroundColorSpan(3, hint.length-4, builder, ColorRes2.color_FF3B2F.getColor())
            return builder
        }
    }
    /**
     * Only acts when isChecked is true, and then flips the item's flag instead of setting it. The
     * count is recounted from the whole list, and the LiveData is reassigned to its own list to
     * notify observers.
     */
    fun setItemChecked(index: Int, isChecked: Boolean) {
        if (isChecked) {
            val checked = cachedVideos.value!![index].check
            cachedVideos.value?.get(index)?.check = !checked
            checkedCount.set(cachedVideos.value!!.filter { it.check }.size)
            cachedVideos.value = cachedVideos.value
        }
    }

    /**
     * Unchecks every item whatever the argument is, then republishes the list and zeroes the
     * count.
     */
    fun clearSelection(isChecked: Boolean) {
        val cachedVideoEntities = cachedVideos.value
        for (item in cachedVideoEntities!!) {
            item.check = false
        }
        cachedVideos.value = cachedVideoEntities
        checkedCount.set(0)
    }

    /**
     * allChecked reads checkedCount, which stays unchanged until the end, so every pass of the
     * loop and tempCheck see the same value. For example, with 3 of 3 checked every item is
     * unchecked and the count becomes 0. With 1 of 3 checked all three are checked and the count
     * becomes 3.
     */
    fun toggleSelectAll() {
        val cachedVideoEntities = cachedVideos.value
        for (item in cachedVideoEntities!!) {
            item.check=!allChecked.get()
        }
      val tempCheck =  !allChecked.get()
        cachedVideos.value = cachedVideoEntities
        if (tempCheck){
            checkedCount.set( cachedVideoEntities.size)
        }else{
            checkedCount.set(0)
        }
    }

    /**
     * Collects the course ids of the checked items. It stops with a toast when none are selected
     * or when no network is available.
     */
    fun deleteSelected() {
        val list = mutableListOf<Int>()
        for (item in cachedVideos.value!!) {
            if (item.check) {
                list.add(item.courseId)
            }
        }
        if (list.size == 0) {
            ToastUtil.showToast("请选择要删除的数据")
            return
        }
        //校验有没有网络连接，才可以删除缓存数据
        if(!AliDownloadUtils.isNetworkAvailable()){
            ToastUtil.showToast("无网络删除会导致不能再下载，请连接网络删除")
            return
        }
        viewModelScope.launch(Dispatchers.Main){
            // Any exception from the request counts as a failed deletion.
            val deleted = withContext(Dispatchers.IO){
                try {
                    // A failed request stops the deletion, so selected items stay in the list and
                    // their files are kept.
                    ApiManager.playbackApi.deleteCachedCourse(DeleteCachedVideoByCourseIdReq(list)).isSuccess()
                }catch (e:Exception){
                    false
                }
            }
            if (!deleted) {
                ToastUtil.showToast("删除失败，请稍后重试")
                return@launch
            }
            //接口返回后从列表中移除选中的数据
            val cachedCourse = cachedVideos.value!!
            val deleteLoadList = mutableListOf<CachedVideoEntity>()
            // Removes checked entries in place through the iterator, keeping them so that their
            // downloaded files can be deleted after the list is republished.
            val iterator = cachedCourse.listIterator()
            while (iterator.hasNext()){
                val next = iterator.next()
                if(next.check){
                    deleteLoadList.add(next)
                    iterator.remove()
                }
            }
            cachedVideos.value = cachedCourse
            checkedCount.set(0)
            //本地删除缓存文件
            AliDownloadUtils.deleteCourseDownloadFile(deleteLoadList)
        }
    }


    /**
     * Posts loading events around the work so that the screen can show and hide a progress
     * indicator. A missing database, or any exception in the block, yields null, and an empty list
     * is then published.
     */
    fun loadData(){
        viewModelScope.launch(Dispatchers.Main) {
            messageEvent.value = Event("show_loading")
            cachedCount = 0
             withContext(Dispatchers.IO){
                 val cachedVideoList = mutableListOf<CachedVideoEntity>()
                 val list= try {
                     val userDatabase = DBManager.getUserDatabase()
                     if(null == userDatabase){
                         null
                     }else{
                         // This local list shadows the LiveData field inside this block. An absent
                         // DAO result becomes an empty list.
                         val cachedVideos = userDatabase.cacheVideoDao().getAllCachedVideos()?.toMutableList() ?: mutableListOf()
                         // 下载记录，用于统计每个课程已缓存的视频
                          val videoDao = userDatabase.videoDao().getDownloadedVideos()
                         val courseIdLoadList = mutableListOf<Int>()

                         // When no course entries are stored but downloaded videos exist, the
                         // entries are rebuilt. Each video gives its unionCourseId, or else its
                         // courseId, and ids of zero and duplicates are skipped.
                         if (cachedVideos.size == 0 && videoDao.size > 0) {
                             for(item in videoDao) {
                                 val courseId=  if(item.unionCourseId!=0) {
                                     item.unionCourseId

                                 }else {
                                     if(item.courseId!=0){
                                         item.courseId
                                     }else{
                                         0
                                     }

                                 }
                                 if(courseId!=0 &&  !courseIdLoadList.contains(courseId)){
                                     courseIdLoadList.add(courseId)
                                 }
                             }
                             if (courseIdLoadList.isNotEmpty()) {
                                 for (courseId in courseIdLoadList)
                                 {
                                     // One network call per distinct course. Entities that the
                                     // util returns as null are dropped, and the rest are saved so
                                     // that later loads skip this step.
                                     val courseInfoForDownload = ApiManager.playbackApi.courseInfoForDownload(courseId)
                                     val cachedVideoEntity = DownloadSelectTreeUtils.buildCachedVideoEntity(
                                         courseInfoForDownload,
                                         courseId
                                     )
                                     if (cachedVideoEntity != null) {
                                         cachedVideos.add(cachedVideoEntity)
                                     }
                                 }
                                 if (cachedVideos.isNotEmpty()) {
                                     userDatabase.cacheVideoDao()
                                         .insertCachedVideos(*cachedVideos.toTypedArray())
                                 }
                             }
                         }
                         val iterator = cachedVideos.iterator()
                         while (iterator.hasNext()) {
                             val next = iterator.next()
                             var totalSize = 0L
                             var cachedNum = 0

                             // Union courses are matched against each video's unionCourseId and
                             // plain courses against its courseId. Matching videos are counted and
                             // their sizes summed.
                             for(item in videoDao) {
                                 if(next.isUnionCourse){
                                     if(next.courseId == item.unionCourseId){
                                         cachedNum+=1
                                         totalSize+=item.totalSize
                                     }
                                 }else {
                                     if(next.courseId == item.courseId){
                                         cachedNum+=1
                                         totalSize+=item.totalSize
                                     }
                                 }
                             }
                             if(cachedNum>0){
                                 cachedCount += cachedNum
                                 // Divides by 1024*1024, a power of two, so the quotient is always
                                 // exact. For example, 1572864 bytes gives 1.5, which is shown as
                                 // 1.50.
                                 next.cachedDes = "已缓存" + cachedNum + "个视频/" + BigDecimal(totalSize).divide(BigDecimal(1024 * 1024)).setScale(2, BigDecimal.ROUND_HALF_UP) + "M"
                             }else{
                                 // Courses with no matching downloaded video are removed from the
                                 // result.
                                 iterator.remove()
                             }
                         }
                         cachedVideos
                     }
                 }catch (e:Exception){
                     null
                 }
                list?.let {
                    if (it.isNotEmpty()) {
                        cachedVideoList.addAll(it)
                    }
                }
                 // Refills the existing list object in place and posts it back, since setValue
                 // cannot be called from the IO dispatcher.
                 cachedVideos.value?.clear()
                 cachedVideos.value?.addAll(cachedVideoList)
                 cachedVideos.value?.let {
                     cachedVideos.postValue(it)
                 }
                messageEvent.postValue(Event("dismiss_loading"))
            }
        }
    }
}
