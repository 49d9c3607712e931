/*
 * Presenter with no members, typed to accept any view.
 */
package app.camera.presenter

import com.qb.camera.module.base.BasePresenter

class ObjectPresenter : BasePresenter<Any>() {

}
