/*
 * Clears the order cache and refills it with ten mock course entries, running on the IO
 * dispatcher. Each loop pass builds a teacher and a course that share the loop index as id. It
 * draws two small counts from DataStoreHolder's data store and adds the pair to OrderCache. The
 * caller suspends until all ten entries are stored.
 */
package com.ixrotix.business.api

import app.session.OrderCache
import com.ixrotix.business.data.raw.CourseEntity
import com.ixrotix.business.data.raw.CourseWithTeacherEntity
import com.ixrotix.business.data.raw.TeacherEntity
import app.data.remote.api.DataStoreHolder

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initShoppingCartMock() {
    withContext(Dispatchers.IO) {
         // Because the cache is cleared first, repeated calls leave ten entries instead of adding
         // more each time.
         OrderCache.clearOrders()
        for (i in 0 until 10){
            // Teacher ids run from 0 to 9 and match the course's teacherId below, which ties each
            // pair together; all other fields are the same fixed text for every entry.
            val teacher = TeacherEntity(id = i,
                userId = 234,
                realName = "王老师",
                subject = "数学",
                teachTitle = "王老师指针数学",
                teachSkill = "金牌老师,CCTV专访,0差评",
                teachIntro = "<p>那时口袋里记在心里看场景拉时间段就琼文吉拉时间段立刻就看了</p><p><span style=\"color:#f32784\">阿萨德啊啊都是 </span></p><p>阿萨德阿阿斯顿</p><p>是</p>",
                teachImg = "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=2049286306,1680724692&fm=26&gp=0.jpg",
                teachPhoto = "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=2049286306,1680724692&fm=26&gp=0.jpg",
                teachWx = "wx_example",
                teachGoodat = "12年专职高考数学教学经验，2020年所带高三12年专职高考数学教学经验，2020年所带高三12年专职高考数学教学经验，2020年所带高三12年专职高考数学教学经验，2020年所带高三12年专职高考数学教学经验，2020年所带高三")

            // The absolute value and remainder map nextInt onto a small range: a result of 7 gives
            // 7 % 3 + 1 = 2, and the same 7 on the next line gives 7 % 5 + 1 = 3.
            val videoCourseRate = Math.abs(DataStoreHolder.getDataStore(DataStoreHolder.instance).nextInt()) % 3 + 1
            val totalVideo = Math.abs(DataStoreHolder.getDataStore(DataStoreHolder.instance).nextInt()) % 5 + 1
            // Every course shares course id 234 and the same prices, and only teacherId and the
            // two drawn counts differ.
            val courseEntity = CourseEntity(
                grade = "1,2",
                gradeName = "初一,初二",
                buyLink = "https://zhuanlan.zhihu.com/p/343727113",
                oriPrice = BigDecimal.valueOf(21421.0),
                totalClass = 33,
                totalVideo = totalVideo,
                teacherId = i,
                price = BigDecimal.valueOf(20000.0),
                limit = "1",
                projectId = 23,
                cover = "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=2049286306,1680724692&fm=26&gp=0.jpg",
                videoCourseRate = videoCourseRate,
                startTime = "2021-01-30 18:32:23",
                className = "数学",
                courseIntro1 = "王老师指针数学",
                picked = 0,
                courseId = 234
            )
            // Each teacher and course pair is stored as one cart order.
            OrderCache.addOrder(CourseWithTeacherEntity(teacher, courseEntity))
        }

    }
}
