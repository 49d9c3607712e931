/*
 * Shows one guide page, choosing its background, top image and Lottie animation from the position
 * argument that newInstance sets. The animation follows the fragment lifecycle: it plays on
 * resume, pauses on pause and is cancelled on destroy. Inside ViewPager2, only the page that
 * reaches resumed is animated.
 */
package com.qb.camera.module.home.ui

import android.os.Bundle
import android.view.View
import com.qb.camera.databinding.FragmentGuideBinding
import com.qb.camera.module.base.BaseFragment
import com.qb.camera.module.base.BasePresenter
import com.qb.camera.module.base.BaseView
import com.yimo.qbxja.R

class GuideFragment : BaseFragment(),BaseView{
    companion object{
        @JvmStatic
        fun newInstance(position: Int) : GuideFragment{
            // The index goes into the arguments bundle, so it survives the system recreating the
            // fragment.
            val bundle = Bundle()
            bundle.putInt("position",position)
            val fragment = GuideFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override val binding get() = super.binding as FragmentGuideBinding

    override fun getViewBinding() = FragmentGuideBinding.inflate(layoutInflater)

    override fun loadData() {

    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showError() {
    }

    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter()
    }

    override fun initView(view: View) {
        arguments?.let {
            // The bundle value is boxed and matches the Int cases by equality. A missing key gives
            // null and, like any index outside 0 to 2, leaves the views as inflated.
            when(it.get("position")){
                // Page 0 shows the guide2 assets and page 1 shows the guide1 assets.
                0 -> {
                    binding.guideRoot.setBackgroundResource(R.drawable.ic_guide2_bg)
                    binding.guideTopIv.setImageResource(R.drawable.ic_guide2_top)
                    binding.guideLottie.setAnimation("guide2.json")
                }
                1 -> {
                    binding.guideRoot.setBackgroundResource(R.drawable.ic_guide1_bg)
                    binding.guideTopIv.setImageResource(R.drawable.ic_guide1_top)
                    binding.guideLottie.setAnimation("guide1.json")
                }
                2 -> {
                    binding.guideRoot.setBackgroundResource(R.drawable.ic_guide3_bg)
                    binding.guideTopIv.setImageResource(R.drawable.ic_guide3_top)
                    binding.guideLottie.setAnimation("guide3.json")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.guideLottie.cancelAnimation()
    }

    override fun onPause() {
        super.onPause()
        binding.guideLottie.pauseAnimation()
    }

    /**
     * FragmentStateAdapter keeps off-screen pages below resumed, so playback starts only for the
     * visible page.
     */
    override fun onResume() {
        super.onResume()
        binding.guideLottie.playAnimation()
    }
}
