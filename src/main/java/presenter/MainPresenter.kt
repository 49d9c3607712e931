package presenter

import app.home.model.CommonConfigEntity
import app.home.model.HomeBannersEntity
import app.home.model.HomeCategoriesEntity
import app.home.model.HomeQuickLinksEntity
import app.network.RepoEntity
import app.network.RetrofitClient
import app.network.applySchedulers
import app.observers.RawResponseObserver
import app.util.AbTestHelper
import app.version.VersionInfo
import com.qb.camera.App
import com.qb.camera.module.base.BaseNetListener
import com.qb.camera.module.base.BaseObserver
import com.qb.camera.module.base.BasePresenter
import common.AppInfo
import contract.MainView

/**
 * Server calls of the main screen and the home page; none is made before the privacy agreement.
 */
class MainPresenter : BasePresenter<MainView>() {

    /** Asks common/appUpgradeInfo whether a newer version exists and hands the offer to the view. */
    fun getVersionCheck() {
        // Before the privacy agreement no request is sent and the view gets no call.
        if (!AbTestHelper.privacyAgreed) return
        // Sends the platform name and the installed version name.
        RetrofitClient.SingletonHolder.instance.api.getAppUpgradeInfo("android", AppInfo.versionName(App.instance))
            .applySchedulers().subscribe(RawResponseObserver(object : BaseNetListener<RepoEntity<VersionInfo>> {
                override fun onSuccess(data: RepoEntity<VersionInfo>?) {
                    view?.showUpgradeInfo(data?.data)
                }

                override fun onFailure(msg: String?) {}
                // A failed check stays silent, and the view gets no call.
                override fun onError() {}
                override fun onComplete() {}
            }))
    }

    /**
     * Loads config/commonConfig and turns its homeConfigV2 sections, in their sort order, into the home list:
     * the banner, the quick links (the "quickLink2" section is their second row) and the categories.
     */
    fun getHomeData() {
        if (!AbTestHelper.privacyAgreed) return
        view?.showLoading()
        RetrofitClient.SingletonHolder.instance.api.getCommonConfig().applySchedulers()
            .subscribe(object : BaseObserver<RepoEntity<CommonConfigEntity?>>() {
                override fun onNext(t: RepoEntity<CommonConfigEntity?>) {
                    view?.hideLoading()
                    // Sort values that are not numbers count as 0, and sortedBy is stable, so ties
                    // keep the server's order.
                    val sections = t.data?.homeConfigV2?.sortedBy { it.sort.toIntOrNull() ?: 0 } ?: emptyList()
                    // Only the first quickLink2 section is used and it is given to every quickLink
                    // section; without one, the second row is empty.
                    val second = sections.firstOrNull { it.type == "quickLink2" }?.data ?: arrayListOf()
                    // Unknown types, including quickLink2 itself, are left out of the list.
                    val list = sections.mapNotNull {
                        when (it.type) {
                            "banner" -> HomeBannersEntity(it.data)
                            "quickLink" -> HomeQuickLinksEntity(it.data, second)
                            "category" -> HomeCategoriesEntity(it.data)
                            else -> null
                        }
                    }
                    // An empty list, including one from missing config data, shows the empty state
                    // instead.
                    if (list.isEmpty()) view?.showEmpty() else view?.showDataList(list.toMutableList())
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The loading is hidden on errors as well, before the error is shown.
                    view?.hideLoading()
                    view?.showError()
                }
            })
    }
}
