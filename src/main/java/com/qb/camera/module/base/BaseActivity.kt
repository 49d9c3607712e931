/*
 * Pairs a screen's view binding with a presenter and wires shared behaviour: toolbar back
 * navigation, optional EventBus registration, a reusable loading dialog and no-op EasyPermissions
 * callbacks. onCreate fixes the order: window flags, content, toolbar, presenter, EventBus, then
 * the subclass hook. onDestroy unregisters, detaches the presenter and dismisses the dialog.
 */
package com.qb.camera.module.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.yimo.qbxja.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pub.devrel.easypermissions.EasyPermissions

/**
 * Screen base: sets the content from getViewBinding(), attaches the presenter from
 * createPresenter(), registers with EventBus a screen that has @Subscribe methods, then calls
 * onCreateFollow. A subclass may narrow binding/mPresenter: `override val binding get() = super.binding as X`.
 */
abstract class BaseActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    private var viewBindingRef: ViewBinding? = null
    /**
     * Reading binding before onCreate assigns viewBindingRef throws a NullPointerException from
     * the !! operator.
     */
    open val binding: ViewBinding get() = viewBindingRef!!

    private var presenterRef: BasePresenter<*>? = null
    /**
     * mPresenter likewise throws if it is read before createPresenter has run in onCreate.
     */
    open val mPresenter: BasePresenter<*> get() = presenterRef!!

    private var loadingDialog: Dialog? = null

    abstract fun getViewBinding(): ViewBinding

    abstract fun createPresenter(): BasePresenter<*>

    abstract fun onCreateFollow(savedInstanceState: Bundle?)

    open fun setWindowFlag() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWindowFlag()
        viewBindingRef = getViewBinding()
        setContentView(binding.root)
        (findViewById<View>(R.id.toolbar) as? Toolbar)?.setNavigationOnClickListener { onViewClick(this, it) }
        presenterRef = createPresenter()
        mPresenter.attachView(this)
        // EventBus rejects register for a class with no public @Subscribe methods, so the class is
        // scanned first. javaClass.methods covers public methods, including inherited ones.
        if (javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }) {
            EventBus.getDefault().register(this)
        }
        onCreateFollow(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The safe call, rather than mPresenter, skips a null presenterRef instead of throwing.
        presenterRef?.detachView()
        // Dismissing here keeps a showing dialog from outliving the activity.
        hideLoadingDialog()
    }

    fun setTitleText(title: String?) {
        findViewById<TextView>(R.id.toolbarTitleTv)?.text = title
    }

    fun showLoadingDialog() {
        // The dialog is created once and reused by later calls. Because it is not cancelable, the
        // back key does not close it; only hideLoadingDialog does.
        val dialog = loadingDialog ?: Dialog(this).apply {
            setContentView(R.layout.dialog_loading)
            setCancelable(false)
        }
        loadingDialog = dialog
        if (!isFinishing) dialog.show()
    }

    fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {}

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {}

    companion object {
        /** The title bar's back button. */
        @JvmStatic
        fun onViewClick(activity: BaseActivity, view: View) {
            activity.finish()
        }
    }
}
