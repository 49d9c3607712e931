package app.camera.presenter

import app.camera.presenter.UploadPresenter.Companion.currentView

/** On the UI thread after a failed upload: ends the uploading state and shows the error. */
class UploadFailureTask(private val presenter: UploadPresenter, private val message: String) : Runnable {
    override fun run() {
        // currentView() may be null once the view is gone, and then nothing is shown.
        presenter.currentView()?.hideUploading()
        presenter.currentView()?.showMessage(message)
    }
}
