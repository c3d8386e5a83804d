/*
 * Groups seven nullable parts, each defaulting to null, into one Serializable data class, so
 * callers must null-check every part before use.
 */
package com.ixrotix.business.data.raw

import java.io.Serializable

data class InitLivingRoomEntity(var im_info: ImInfoEntity? = null,
                                var live_info: LiveInfoEntity? = null,
                                var user_info: UserEntity? = null,
                                var heart_bate_config: GetHeartBeatConfigEntity? = null,
                                var streams: MutableList<LivingStreamEntity>? = null,
                                var lianmai_event: ConnectMicEventEntity? = null,
                                var video_info: VideoInfoEntity? = null) : Serializable {


    companion object {
        /**
         * Java serialization checks this value, so changing it makes previously serialized
         * instances fail to load.
         */
        private const val serialVersionUID = -3237L
    }
}
