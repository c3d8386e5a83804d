/*
 * Pairs a nullable user and heart-beat config; unlike its neighbours, it is not Serializable.
 */
package com.ixrotix.business.data.raw

data class InitPlayBackConfigEntity(var user_info: UserEntity? = null, var heart_bate_config: GetHeartBeatConfigEntity? = null)
