package contract

import app.version.VersionInfo
import com.qb.camera.module.base.BaseView

/**
 * What MainPresenter hands back: the upgrade offer to the main screen, the home list (or its absence) to the
 * home page.
 */
interface MainView : BaseView {
    fun showUpgradeInfo(data: VersionInfo?)
    fun showDataList(list: MutableList<Any>?)
    /**
     * Called instead of showDataList when config/commonConfig yields no known section.
     */
    fun showEmpty()
}
