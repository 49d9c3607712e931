package com.qb.camera.module.order

import bus.RxBus
import com.qb.camera.module.base.BaseObserver
import com.qb.camera.module.home.model.bean.UserEntity
import app.pay.event.PayRefundEvent
import app.network.RepoEntity
import storage.AbTestHelper
import storage.KvHolder

class UserInfoObserver : BaseObserver<RepoEntity<UserEntity>>() {
    override fun onNext(t: RepoEntity<UserEntity>) {
        // The server response carries no token, so the token is copied from the cached or stored
        // user before it replaces both.
        t.data?.let { user ->
            var userInfo: UserEntity? = AbTestHelper.userEntity
            if (userInfo == null) {
                // Falls back to storage when nothing is cached, and caches what it finds.
                userInfo = KvHolder.instance?.c(UserEntity::class.java)
                AbTestHelper.userEntity = userInfo
            }
            user.token = userInfo?.token
            AbTestHelper.userEntity = user
            KvHolder.instance?.f(user)
            // Posted only after the new user is cached and stored.
            RxBus.getDefault().post(PayRefundEvent())
        }
    }
}
