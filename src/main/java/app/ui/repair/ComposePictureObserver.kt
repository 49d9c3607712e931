/*
 * Observer for the compose screen's template category request. Each result replaces the activity's
 * personItems. It also builds a FeatureSelectView over them, wired to
 * ComposePictureFeatureClickListener, and adds that view to the feature container. If the first
 * category has templates, its first template becomes the background. Errors go to the base
 * observer.
 */
package app.ui.repair

import app.camera.TrackingManager
import app.camera.entity.TemplateCategoryEntity
import app.network.RepoEntity
import com.qb.camera.databinding.ActivityComposePictureBinding
import com.qb.camera.module.base.BaseObserver
import com.qb.camera.module.compose.ui.ComposePictureActivity
import com.qb.camera.module.compose.ui.FeatureSelectView
import com.qb.camera.module.home.model.bean.UserEntity
import app.util.AbTestHelper
import app.util.KvHolder

    class ComposePictureObserver(private val activity: ComposePictureActivity) :
        BaseObserver<RepoEntity<List<TemplateCategoryEntity>>>() {
        override fun onNext(t: RepoEntity<List<TemplateCategoryEntity>>) {
            activity.personItems.clear()
            val entities = t.data
            // A null data field throws here, after personItems has already been cleared.
            activity.personItems.addAll(entities!!)
            TrackingManager.trackEvent("making_function_show")
            val view = FeatureSelectView(activity)
            view.hideCloseButton(false)
            view.setData("", activity.personItems)
            view.setOnContentItemClickListener(
                ComposePictureFeatureClickListener(
                    activity,
                    view
                )
            )
            (activity.binding as ActivityComposePictureBinding).featureContainer.addView(view)
            val items = activity.personItems

            if (AbTestHelper.user == null) {
                // Fills the shared user from the key-value store only when no user is loaded yet.
                AbTestHelper.user = KvHolder.mmkv?.c(UserEntity::class.java) as UserEntity?
            }
            if (AbTestHelper.user == null) {
                val userEntity = KvHolder.mmkv?.c(UserEntity::class.java) as UserEntity?
            }

            // This needs a non-empty first category with a non-empty template list; otherwise the
            // background is left unchanged.
            if (!items.isEmpty() && items[0].templateList != null && !items[0].templateList.isEmpty()) {
                activity.setBackground(items[0].templateList[0])
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
        }

        override fun onComplete() {}
    }
