/*
 * Shows a paged list of works for one subject and opens a web detail page for a tapped work. The
 * inner ProductionDataSource names the endpoint and response class and builds the request from
 * subjectId. It maps response pages into ProductionItem rows, each with this fragment as its
 * listener, so taps arrive at onClick. subjectId should be set before the first request, because
 * buildRequest reads it each time it runs.
 */
package com.selvabex.hly.main

import android.view.View
import app.drawable2.PageUrls
import app.router.PageRouter
import app.list.BaseContentProvider
import app.list.BaseListPresenter
import com.selvabex.huileya.R.color as ColorRes2
import app.drawable.StringIds
import app.homepage.card.ProductionItem
import com.alvotec.core.base.BaseListRequest
import com.alvotec.core.base.BaseListResponse
import com.alvotec.core.easy.fragment.EasyerListFragment
import com.ixrotix.business.data.raw.HLYProductionEntity
import com.ixrotix.business.data.req.HLPIListReq
import com.ixrotix.business.data.resp.HLYProductionListResp

class HLYPListFragment : EasyerListFragment() , View.OnClickListener {
    /**
     * This is sent as the request filter, and null is passed to HLPIListReq as it is.
     */
    var subjectId : Int? = null

    override fun getFooterTextRes(): Int =
        StringIds.home_page_footer_tip

    /**
     * Each call creates a ProductionDataSource bound to this fragment.
     */
    override fun getListHelper(): BaseListPresenter = ProductionDataSource()

    override fun initPage() {
        super.initPage()
        setFooterEnabled(true)
    }

    override fun initViewConfig() {
        super.initViewConfig()
        mViewConfig.apply {
            needImmersion = true
            useDarkStatusTextColor = true
        }
    }




    inner class ProductionDataSource : BaseListPresenter() {

        private val apiUrl = "course/v1/cms/works/list"

        private val responseClass = HLYProductionListResp::class.java

        override fun getListKey(): String {
            return apiUrl
        }

        override fun getItemType(): Class<HLYProductionListResp> {
            return responseClass
        }

        /**
         * Only HLYProductionEntity elements become rows, in order, and other element types are
         * dropped. A null response, data or list returns an empty list.
         */
        override fun convertList(response: BaseListResponse<Any>?): List<BaseContentProvider> {
            val list = ArrayList<BaseContentProvider>()
            response?.data?.list?.forEach {
                if (it is HLYProductionEntity) {
                    list.add(
                        ProductionItem(
                            it,
                            this@HLYPListFragment
                        )
                    )
                }

            }
            return list
        }

        /**
         * This uses the same mapping as convertList, so later pages yield rows identical in form.
         */
        override fun convertMoreList(response: BaseListResponse<Any>?): List<BaseContentProvider> {
            val list = ArrayList<BaseContentProvider>()
            response?.data?.list?.forEach {
                if (it is HLYProductionEntity) {
                    list.add(
                        ProductionItem(
                            it,
                            this@HLYPListFragment
                        )
                    )
                }
            }
            return list
        }

        /**
         * The request reuses HLPIListReq, carrying the current subjectId.
         */
        override fun buildRequest(): BaseListRequest {
            return HLPIListReq(
                subjectId
            )
        }
    }

    override fun onClick(v: View?) {
        val tag = v?.tag
        // A view without an HLYProductionEntity tag, or a null view, opens nothing.
        val hlyProductionEntity = tag as? HLYProductionEntity
        hlyProductionEntity?.let {
            // For example, work id 15 yields worksDetailUrl?worksId=15&source=hly_android.
            val url = "${PageUrls.worksDetailUrl}?worksId=${it.id}&source=hly_android"
            PageRouter.createCard(context, "web")
                .withString("web_url", url)
                .withInt("arg_status_bar_bg", ColorRes2.white)
                .withBoolean("refresh_when_resume", true)
                .withBoolean("web_show_title", false)// 是否显示web标题
                .start()
        }
    }

}
