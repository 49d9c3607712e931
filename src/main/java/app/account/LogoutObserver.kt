/*
 * Handles the user profile returned after logout with the same steps as the cancellation handler.
 * The new user keeps the earlier token and replaces the cached user. It is also persisted, and a
 * PayRefundEvent is posted. The settings screen then refreshes in place instead of navigating.
 * Responses with null data are ignored.
 */
package app.account

import app.network.RepoEntity
import app.pay.event.PayRefundEvent
import app.util.KvHolder
import app.util.AbTestHelper
import com.qb.camera.module.base.BaseObserver
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.mine.ui.SettingActivity
import device.id.ToastUtils
import org.greenrobot.eventbus.EventBus

class LogoutObserver(val activity: SettingActivity) : BaseObserver<RepoEntity<UserEntity>>() {
    override fun onNext(t: RepoEntity<UserEntity>) {
        val userEntity = t.data
        if (userEntity != null) {
            if (AbTestHelper.cachedUser == null) {
                AbTestHelper.cachedUser = KvHolder.mmkv?.decodeObject(UserEntity::class.java)
            }
            // The token comes from the cache or from storage, and it stays null if neither holds a
            // user.
            userEntity.token = AbTestHelper.cachedUser?.token
            AbTestHelper.cachedUser = userEntity
            KvHolder.mmkv?.encodeObject(userEntity)
            EventBus.getDefault().post(PayRefundEvent())
            ToastUtils.show("退出成功")
            activity.refreshUserState()
        }
    }

    override fun onComplete() { }

    override fun onError(e: Throwable) {
        super.onError(e)
    }
}
