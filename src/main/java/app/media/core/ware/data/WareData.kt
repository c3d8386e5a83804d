package app.media.core.ware.data

import app.living.chat.WareItemData
import com.ixrotix.business.data.raw.WareEntity

/**
 * A ware of one course in the learning-material list: index is its 1-based number under the
 * course, courseId the course it was listed under.
 */
class WareData(val index: Int, val courseId: Int?, ware: WareEntity) : WareItemData(index, ware)
