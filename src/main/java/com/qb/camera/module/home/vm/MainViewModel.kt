package com.qb.camera.module.home.vm

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

/**
 * Activity-scoped state of the home page: the view pool that every category page's grid shares.
 */
class MainViewModel : ViewModel() {
    /**
     * One pool shared by every category page's grid, so their item views are reused across pages.
     */
    val recycledViewPool = RecyclerView.RecycledViewPool()
}
