/*
 * Formats a float to two decimal places, such as 2.5f to 2.50 with the default locale's separator,
 * reapplying the pattern to one shared DecimalFormat on each call.
 */
package app.device

import java.text.DecimalFormat

object DecimalFormatter {

  private val formatter = DecimalFormat()

  fun format2(value: Float): String {
    formatter.applyPattern("0.00")
    return formatter.format(value)
  }

}
