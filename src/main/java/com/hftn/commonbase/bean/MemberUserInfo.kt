package com.hftn.commonbase.bean

import java.io.Serializable

/**
 * The signed-in member. Kept across starts through app/storage/ObjectStore, hence Serializable.
 */
data class MemberUserInfo(
    val user_id: String? = null,
    val nickname: String? = null,
) : Serializable
