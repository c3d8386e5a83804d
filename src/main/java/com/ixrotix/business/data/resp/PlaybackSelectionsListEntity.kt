/*
 * Holds the chapter list carried by a playback selections response.
 */
package com.ixrotix.business.data.resp

class PlaybackSelectionsListEntity(var list: List<PlaybackSelectionsEntity>? = null)
