/*
 * Names a level by levelName and levelId and holds its grade list; equality is by identity.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

class LevelItem(val levelName: String, val levelId: Int, val grades: List<GradeItem>) : Serializable {
    companion object {
        private const val serialVersionUID = -99L
    }
}
