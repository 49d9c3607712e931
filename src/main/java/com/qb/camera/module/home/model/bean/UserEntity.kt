/*
 * Holds a user's account state (subscription and expiry flags, free image-seg count, counters,
 * group, token) and makes it Parcelable so it can be passed between Android components. The Parcel
 * constructor and writeToParcel must handle the fields in exactly the same order and encoding:
 * booleans as 1/0 ints, the counter map via writeMap/readHashMap, and userGroup as a Serializable.
 */
package com.qb.camera.module.home.model.bean

import android.os.Parcel
import android.os.Parcelable
import app.home.model.UserGroup
import com.qb.camera.module.base.BaseEntity

/**
 * 用户信息
 */
data class UserEntity(
    val deviceLayeredType: String?,
    val currentTimeMillis: String?,
    val startDateTime: String?,
    val endDateTime: String?,
    val isExpired: Boolean,
    val isPermanent: Boolean,
    val isAttribution: Boolean,
    var showRefundBtn: Boolean,
    var leftFreeImageSegTimes: Int,
    var isSubscribed: Boolean,
    val showVip: String?,
    val compareActivationVersion: Boolean,
    var counter:HashMap<String, Int>?,
    val userGroup: UserGroup,
    var token: String?,
    val phone: String?
) : BaseEntity(), Parcelable {
    /**
     * Reads the fields in declaration order. Adding or reordering a field here without the same
     * change in writeToParcel shifts every later value. Any nonzero int reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readHashMap(BaseEntity::class.java.classLoader) as HashMap<String, Int>?,
        parcel.readSerializable() as UserGroup,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceLayeredType)
        parcel.writeString(currentTimeMillis)
        parcel.writeString(startDateTime)
        parcel.writeString(endDateTime)
        parcel.writeInt(if (isExpired) 1 else 0)
        parcel.writeInt(if (isPermanent) 1 else 0)
        parcel.writeInt(if (isAttribution) 1 else 0)
        parcel.writeInt(if (showRefundBtn) 1 else 0)
        parcel.writeInt(leftFreeImageSegTimes)
        parcel.writeInt(if (isSubscribed) 1 else 0)
        parcel.writeString(showVip)
        parcel.writeInt(if (compareActivationVersion) 1 else 0)
        // A null counter is written as a null map, and readHashMap gives null back, which the
        // nullable field accepts.
        parcel.writeMap(counter)
        parcel.writeSerializable(userGroup)
        parcel.writeString(token)
        parcel.writeString(phone)
    }

    /**
     * Returning 0 declares that no file descriptors are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR, because Android finds a Parcelable's creator through
     * the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<UserEntity> {
        override fun createFromParcel(parcel: Parcel): UserEntity {
            return UserEntity(parcel)
        }

        override fun newArray(size: Int): Array<UserEntity?> {
            return arrayOfNulls(size)
        }
    }
}
