/*
 * Gives every fragment screen one lifecycle skeleton. The subclass supplies a binding and a
 * presenter, and the base wires them in a fixed order: view, presenter attach, initView, then
 * loadData. Both are held in nullable refs and read through non-null getters, so reading them
 * before onCreateView and onViewCreated set them throws.
 */
package com.qb.camera.module.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

/**
 * Fragment base, the same shape as BaseActivity: getViewBinding() gives the view, the presenter
 * from createPresenter() is attached, then initView(view) and loadData() run.
 */
abstract class BaseFragment : Fragment() {

    private var viewBindingRef: ViewBinding? = null
    /**
     * Subclasses override this getter only to cast it to their own binding type.
     */
    open val binding: ViewBinding get() = viewBindingRef!!

    private var presenterRef: BasePresenter<*>? = null
    open val mPresenter: BasePresenter<*> get() = presenterRef!!

    lateinit var mActivity: FragmentActivity

    abstract fun getViewBinding(): ViewBinding

    abstract fun createPresenter(): BasePresenter<*>

    abstract fun initView(view: View)

    abstract fun loadData()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is stored before root is read, because the binding getter needs it.
        viewBindingRef = getViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is made for each view. attachView runs before initView and loadData so
        // both can reach presenter.view.
        presenterRef = createPresenter()
        mPresenter.attachView(this)
        initView(view)
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the presenter's view is cleared; the binding ref stays set.
        presenterRef?.detachView()
    }
}
