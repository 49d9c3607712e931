package presenter

import com.qb.camera.module.base.BasePresenter
import com.qb.camera.module.base.BaseView

/** The album screen's presenter: the album is read on the screen itself through PictureSelector. */
class ChoosePicturePresenter : BasePresenter<BaseView>()
