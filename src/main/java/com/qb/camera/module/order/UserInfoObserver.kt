/*
 * Stores a freshly fetched user profile, carrying over the token from the cached one. That cached
 * profile comes from AbTestHelper.cachedUser or, when that is null, from KvHolder.mmkv. The new
 * profile then becomes cachedUser, is passed to mmkv's f, and a PayRefundEvent is posted.
 */
package com.qb.camera.module.order

import com.qb.camera.module.base.BaseObserver
import com.qb.camera.module.home.model.bean.UserEntity
import app.pay.event.PayRefundEvent
import app.network.RepoEntity
import app.util.AbTestHelper
import app.util.KvHolder
import org.greenrobot.eventbus.EventBus

class UserInfoObserver : BaseObserver<RepoEntity<UserEntity>>() {
    override fun onNext(t: RepoEntity<UserEntity>) {
        t.data?.let { user ->
            var userInfo: UserEntity? = AbTestHelper.cachedUser
            if (userInfo == null) {
                userInfo = KvHolder.mmkv?.c(UserEntity::class.java)
                AbTestHelper.cachedUser = userInfo
            }
            // With no cached profile, the token becomes null.
            user.token = userInfo?.token
            AbTestHelper.cachedUser = user
            KvHolder.mmkv?.f(user)
            EventBus.getDefault().post(PayRefundEvent())
        }
    }
}
