/*
 * Clarity list rows show the pair's string through toDefinitionText; the Int is never displayed.
 */
package com.ixrotix.business.widget.living

import app.drawable2.toDefinitionText

class MultiplesClarityRVAdapter : MultiplesRVAdapter<Pair<Int, String>>() {
    override fun formatItem(data: Pair<Int, String>): String {
        return data.second.toDefinitionText()
    }
}
