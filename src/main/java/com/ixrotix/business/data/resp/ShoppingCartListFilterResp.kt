package com.ixrotix.business.data.resp

import com.alvotec.core.base.BaseResponse
import com.ixrotix.business.data.raw.ShoppingCartListFilterEntity
import java.io.Serializable

//筛选条件列表
class ShoppingCartListFilterResp : BaseResponse<ShoppingCartListFilterEntity>() ,
    Serializable {

}
