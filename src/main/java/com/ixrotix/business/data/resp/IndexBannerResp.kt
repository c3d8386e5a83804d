package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.BannerEntity

/**
 * 描述：首页轮播图
 */
class IndexBannerResp : BaseResponse<List<BannerEntity>>()
