/*
 * Looks up the HomeMasterplateLayout once, when the row view is created, so later binds reuse the
 * same reference.
 */
package com.qb.camera.module.home.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qb.camera.module.home.ui.HomeMasterplateLayout
import com.yimo.qbxja.R

class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val masterplateLayout: HomeMasterplateLayout = view.findViewById(R.id.layoutHomeMasterplate)
}
