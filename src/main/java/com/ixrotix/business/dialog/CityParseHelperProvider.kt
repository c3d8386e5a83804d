/*
 * Creates a new CityParseHelper, built with false, on each invocation.
 */
package com.ixrotix.business.dialog

import com.alvotec.core.ui.view.citypicker.utils.CityParseHelper

object CityParseHelperProvider : () -> CityParseHelper {
    override fun invoke(): CityParseHelper {
        return CityParseHelper(false)
    }
}
