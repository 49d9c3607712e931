/*
 * Handles the refreshed user profile after account cancellation. It copies the previous token onto
 * the new user object, then caches and persists that object and posts a PayRefundEvent. Finally it
 * closes the cancel screen and opens the success screen. A response with null data does nothing at
 * all.
 */
package app.account

import app.network.RepoEntity
import app.pay.event.PayRefundEvent
import app.util.KvHolder
import app.util.AbTestHelper
import com.qb.camera.module.base.BaseObserver
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.mine.ui.AccountCancelActivity
import com.qb.camera.module.mine.ui.AccountCancelSuccessActivity
import device.id.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * 账户注销
 */
class AccountCancelObserver(private val activity: AccountCancelActivity) : BaseObserver<RepoEntity<UserEntity>>() {

    override fun onNext(t: RepoEntity<UserEntity>) {
        val userEntity = t.data
        if (userEntity != null) {
            if (AbTestHelper.cachedUser == null) {
                AbTestHelper.cachedUser = KvHolder.mmkv?.decodeObject(UserEntity::class.java) //从本地获取用户信息
            }
            // When neither the cache nor storage yields a user, the new object's token becomes
            // null.
            userEntity.token = AbTestHelper.cachedUser?.token //赋值之前的token
            AbTestHelper.cachedUser = userEntity
            KvHolder.mmkv?.encodeObject(userEntity)
            EventBus.getDefault().post(PayRefundEvent())
            ToastUtils.show("注销成功")
            activity.finish()
            AccountCancelSuccessActivity.jump(activity)
        }
    }

    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        super.onError(e)

    }

}
