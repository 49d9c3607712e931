/*
 * Feeds the guide pager one GuideFragment per page and passes each page index through, so the
 * fragment can pick its own content.
 */
package com.qb.camera.module.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.qb.camera.module.home.ui.GuideActivity
import com.qb.camera.module.home.ui.GuideFragment

class GuideAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        // With START_POSITION at 0 this gives three pages, at indices 0 to 2.
        return GuideActivity.START_POSITION + 3
    }

    override fun createFragment(position: Int): Fragment {
        return GuideFragment.newInstance(position)
    }
}
