package com.ixrotix.course

import localserver.LocalServer

/**
 * The local server from stubs/, started once on a free loopback port; the app's environment
 * (EnvServiceImpl) and the downloader stand-in are pointed at it. Call [start] from @BeforeClass,
 * before the App reads its environment.
 */
object TestServer {
    val server: LocalServer by lazy {
        LocalServer.start(0).also {
            System.setProperty("hly.server", it.baseUrl())
            System.setProperty("aliyun.vod.endpoint", it.baseUrl())
        }
    }

    fun start() = server
}
