package app.router

/**
 * 路由连接
 */
class RouteLink(
    /**
     * 路由名称
     */
    val routerName: String,
    /**
     * 请求码
     */
    val requestCode: Int?,
    /**
     * flag
     */
    val intentFlag: Int?,
    /**
     * 请求组装的参数
     */
    val params: Map<String,String>?
)
