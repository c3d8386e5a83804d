/*
 * Wraps one suspend call to homePageApi.checkAppVersion, sending EnvConfig's web URL, the integer
 * 1 and a fixed version string.
 */
package com.ixrotix.course.view.mine

import com.ixrotix.business.data.req.CheckAppUpdateReq
import com.ixrotix.business.manager.ApiManager
import app.config.EnvConfig

class CheckUpdateCoroutine {

    suspend fun invokeSuspend() =
        ApiManager.Instance.homePageApi.checkAppVersion(
            CheckAppUpdateReq(
                EnvConfig.instance.getWebUrl(),
                1,
                "1.2.4"
            )
        )
}
