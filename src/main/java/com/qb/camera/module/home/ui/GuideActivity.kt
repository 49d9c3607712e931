/*
 * Runs the first-launch guide. It records in KvHolder that the guide was shown, fills a ViewPager2
 * with GuideAdapter pages, and keeps three indicator views and a tracking event in step with the
 * selected page. The indicator cases must match the indices 0 to 2 that the adapter produces.
 * Moving on from the guide is handed to NextClickListener on the next button.
 */
package com.qb.camera.module.home.ui

import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import app.camera.TrackingManager
import app.util.KvHolder
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.qb.camera.databinding.ActivityGuideBinding
import com.qb.camera.module.base.BaseActivity
import com.qb.camera.module.base.BasePresenter
import com.qb.camera.module.base.BaseView
import com.qb.camera.module.home.adapter.GuideAdapter
import com.yimo.qbxja.R
import listener.NextClickListener

class GuideActivity : BaseActivity() ,BaseView{
    companion object{
        /**
         * Index of the first guide page; both the adapter's page count and the indicator cases are
         * offsets from it.
         */
        const val START_POSITION = 0
    }
    /**
     * Back presses are swallowed: super is not called, so the back key does not finish this
     * screen.
     */
    override fun onBackPressed() {

    }
    override val binding get() = super.binding as ActivityGuideBinding

    override fun getViewBinding() = ActivityGuideBinding.inflate(layoutInflater)

    override fun createPresenter(): BasePresenter<BaseView> {
        return BasePresenter()
    }
    override fun onCreateFollow(savedInstanceState: Bundle?) {
        // Sets light status bar icons, hides the navigation bar and lets content draw under the
        // system bars.
        ImmersionBar.with(this).statusBarDarkFont(false).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .fitsSystemWindows(false).init()
        // Marks the guide as seen as soon as it opens; the check only skips a write when the flag
        // is already true.
        if(!KvHolder.getBoolean("GUIDE_KEY")){
            KvHolder.put("GUIDE_KEY",true)
        }
        binding.guideVp.adapter = GuideAdapter(this)
        binding.guideVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Exactly one indicator gets the selected background. For example, position 1
                // selects indicator2, clears indicators 1 and 3, and logs intros2_page.
                when(position){
                    START_POSITION -> {
                        binding.indicator1.setBackgroundResource(R.drawable.bg_indicator_select)
                        binding.indicator2.setBackgroundResource(R.drawable.bg_indicator_unselect)
                        binding.indicator3.setBackgroundResource(R.drawable.bg_indicator_unselect)
                        TrackingManager.trackEvent("intros1_page")
                    }
                    START_POSITION+1 -> {
                        binding.indicator1.setBackgroundResource(R.drawable.bg_indicator_unselect)
                        binding.indicator2.setBackgroundResource(R.drawable.bg_indicator_select)
                        binding.indicator3.setBackgroundResource(R.drawable.bg_indicator_unselect)
                        TrackingManager.trackEvent("intros2_page")
                    }
                    START_POSITION+2 -> {
                        binding.indicator1.setBackgroundResource(R.drawable.bg_indicator_unselect)
                        binding.indicator2.setBackgroundResource(R.drawable.bg_indicator_unselect)
                        binding.indicator3.setBackgroundResource(R.drawable.bg_indicator_select)

                        TrackingManager.trackEvent("intros3_page")
                    }
                }
            }
        })
        binding.guideNextCl.setOnClickListener(NextClickListener(this))
    }
    override fun showLoading() {

    }

    override fun hideLoading() {
    }

    override fun showError() {
    }
}
