/*
 * Speed list rows show each string item unchanged.
 */
package com.ixrotix.business.widget.living

class MultiplesSpeedRVAdapter : MultiplesRVAdapter<String>() {
    override fun formatItem(data: String): String {
        return data
    }

}
