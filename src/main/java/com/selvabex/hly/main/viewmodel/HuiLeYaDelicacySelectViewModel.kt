/*
 * Builds the content lists for a home-style screen filtered by a selected ip or subject id.
 * loadAll sends three requests in parallel on the IO dispatcher and waits for all of them. It then
 * rebuilds the shared banners, items and openCourseItems lists inside the viewModelScope
 * coroutine. refreshEvent sends a start event before the requests and an end event after the
 * rebuild, so observers know when the lists are ready to read. selectedId must be set before
 * loadAll is called, because every request reads it.
 */
package com.selvabex.hly.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.drawable.StringIds
import app.homepage.entity.GoldTeacherEntity
import app.homepage.entity.HeaderEntity
import app.homepage.entity.LatestNewsEntity
import app.homepage.entity.OpenClassEntity
import app.homepage.entity.QualityCourseEntity
import app.homepage.entity.SeeProductionsEntity
import app.homepage.entity.SeeVideoEntity
import app.ui.util.getString2
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.alvotec.core.base.BaseViewModel
import com.alvotec.core.extension.getNetResultWithStatus
import com.alvotec.core.livedata.Event
import com.ixrotix.business.data.raw.BannerEntity
import com.ixrotix.business.data.req.GetHLYBannerReq
import com.ixrotix.business.data.req.SubjectIpIdReq
import com.ixrotix.business.manager.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class HuiLeYaDelicacySelectViewModel : BaseViewModel() {


    /*******************************
     *  变量
     *******************************/

    /******************************
     * 公共呈现字段
     ******************************/

    /**
     * 选中内容的ip 或者学科的id
     */
    var selectedId = 0

    /**
     * 当前选中的名字
     */
    var selectedName:String? = null

    /**
     * 首页列表项集合
     * 包含各个板块的数据所有项目
     */
    val items = mutableListOf<MultiItemEntity>()

    /**
     * 轮播图列表项集合
     */
    val banners = mutableListOf<BannerEntity>()

    /**
     * 公开课列表项集合
     */
    val openCourseItems = mutableListOf<OpenClassEntity>()

    /**********************************
     * 公共事件
     **********************************/

    /**
     * 列表刷新开始与完成通知
     */
    var refreshEvent = MutableLiveData<Event<String>>()
        /**
         * Only this class can replace the LiveData; outside code can only observe it.
         */
        private set


    fun loadAll() {
        viewModelScope.launch {

            // Sent before the requests start so the UI can show a loading state; setting value
            // needs the main thread, which viewModelScope provides.
            refreshEvent.value = Event("refresh_all_data")
            // All three async blocks start at once, so the total wait is roughly that of the
            // slowest request rather than the sum of all three.
            val bannerDeferred = async(Dispatchers.IO) {
                getNetResultWithStatus {
                    val request = GetHLYBannerReq(selectedId)
                    ApiManager.Instance.homePageApi.bannerList(request)
                }
            }

            val goldTeacherDeferred = async(Dispatchers.IO) {
                getNetResultWithStatus {
                    val request = SubjectIpIdReq(selectedId)
                    ApiManager.Instance.homePageApi.teacherList(request)
                }
            }

            val homePageDeferred = async(Dispatchers.IO) {
                getNetResultWithStatus {
                    val request = SubjectIpIdReq(selectedId)
                    ApiManager.Instance.homePageApi.homePageData(request)
                }
            }

            // No list is touched until all three results are in, so observers never see a
            // half-built mix of old and new data.
            val bannerResult = bannerDeferred.await()
            val goldTeacherResult = goldTeacherDeferred.await()
            val homePageResult = homePageDeferred.await()

            //load banner
            if(banners.isNotEmpty()){
                banners.clear()
            }
            // Banners with a null or blank image_url are dropped; if data is null, banners stays
            // empty.
            bannerResult.data?.filter {
                !it.image_url.isNullOrBlank()
            }?.run {
                banners.addAll(this)
            }

            //加载项

            if(items.isNotEmpty()){
                // Clearing openCourseItems only here is enough, because every element of it is
                // also added to items, so an empty items means openCourseItems is empty too.
                items.clear()
                openCourseItems.clear()
            }

            //明星老师项添加到列表
            goldTeacherResult.data?.list?.run {
                // The whole teacher list becomes one list entry, added only when it has at least
                // one teacher.
                if (isNotEmpty()) {
                    items.add(GoldTeacherEntity(this))
                }
            }
            //加载首页数据
            homePageResult.data?.run {
                //看视频
                if (!free_list.isNullOrEmpty()) {
                    // The header is added only when entries follow it; each video then becomes its
                    // own item.
                    items.add(HeaderEntity(getString2(StringIds.see_video), getString2(StringIds.see_video_ad)))
                }
                free_list?.forEach {
                    items.add(SeeVideoEntity(it))
                }
                //公开课
                public_list?.let {
                    // Entries with live_status 3 are skipped. For example, 4 entries with one at
                    // status 3 give a header and 3 items.
                    val listNew = it.filter {entity->
                        entity.live_status !=  3
                    }
                    if(listNew.isNotEmpty()){
                        items.add(HeaderEntity(getString2(StringIds.open_course), getString2(StringIds.open_course_ad)))
                        listNew.forEach { entity ->
                            //需要记录的倒计时时间 要注意！！
                            entity.countDownTime
                            val entityNew = OpenClassEntity(entity)
                            items.add(entityNew)
                            openCourseItems.add(entityNew)
                        }
                    }


                }

                //精品课程
                if (!ex_course_list.isNullOrEmpty()) {
                    items.add(HeaderEntity(getString2(StringIds.high_quality_courses), getString2(StringIds.high_quality_courses_ad)))
                }
                ex_course_list?.forEach {
                    items.add(QualityCourseEntity(it))
                }

                //看作品
                if (!works_list.isNullOrEmpty()) {
                    // The works list is wrapped as a single entry and gets no header.
                    items.add(SeeProductionsEntity(works_list))
                }

                //最新资讯
                if (!information_list.isNullOrEmpty()) {
                    items.add(HeaderEntity(getString2(StringIds.latest_news), getString2(StringIds.latest_news_ad)))
                }
                information_list?.forEach {
                    items.add(LatestNewsEntity(it))
                }
            }

            // Sent only after every list is rebuilt, so observers reading on this event see
            // complete data.
            refreshEvent.value = Event("refresh_all_data_end")

        }
    }

}
