/*
 * Abstract receiver whose subclasses get a Date through onDate; unsupported always throws
 * NullPointerException.
 */
package app.callback

import java.util.Date

abstract class DateReceiver {

  abstract fun onDate(date: Date)

  fun unsupported(){
    throw NullPointerException()
  }

}
