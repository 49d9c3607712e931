package app.camera.presenter

import app.camera.presenter.UploadPresenter.Companion.currentView

/** On the UI thread after an upload: ends the uploading state and hands the picture's address on. */
class UploadSuccessTask(
    private val presenter: UploadPresenter,
    private val fileName: String?,
    private val filePath: String?,
    private val url: String
) : Runnable {
    /**
     * Only url reaches the view. With no current view, neither call happens.
     */
    override fun run() {
        presenter.currentView()?.hideUploading()
        presenter.currentView()?.showUrl(url)
    }
}
