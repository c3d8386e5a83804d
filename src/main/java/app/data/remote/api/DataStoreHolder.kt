/*
 * One shared Random, seeded from the clock when the object first loads.
 */
package app.data.remote.api

import kotlin.random.Random

/**
 * 以当前时间为种子的全局随机数生成器
 */
object DataStoreHolder {
    val instance get() = this
    val dataStore = Random(System.currentTimeMillis())
}
