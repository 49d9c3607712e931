package app.ui.repair;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.TrackingManager;
import app.camera.entity.TemplateCategoryEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qb.camera.module.camera.adapter.CategoryAdapter;
import com.qb.camera.module.compose.ui.FeatureSelectView;
import com.qb.camera.widget.CenterLayoutManager;
import entity.ContentEntity;
import entity.CameraConfigItemEntity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class CategoryTabClickListener implements OnItemClickListener {
    public final int type;
    public final CategoryAdapter categoryAdapter;

    public final CenterLayoutManager categoryLayoutManager;

    public final ConstraintLayout featureView;

    public final ArrayList dataList;

    public final String parentTitle;

    public final ArrayList contentList;

    public CategoryTabClickListener(CategoryAdapter categoryAdapter, CenterLayoutManager categoryLayoutManager, ConstraintLayout featureView, ArrayList dataList, String parentTitle, ArrayList contentList, int type) {
        this.type = type;
        this.categoryAdapter = categoryAdapter;
        this.categoryLayoutManager = categoryLayoutManager;
        this.featureView = featureView;
        this.dataList = dataList;
        this.parentTitle = parentTitle;
        this.contentList = contentList;
    }

    // Selects the tapped tab and scrolls the content list to its first entry
    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int type = this.type;
        if (type == 0) {
            FeatureSelectView selectView = (FeatureSelectView) this.featureView;
            int mode = FeatureSelectView.defaultMode;
            categoryAdapter.setSelectedPosition(position);
            categoryLayoutManager.smoothScrollToPosition(selectView.categoryRecyclerView, new RecyclerView.State(), position);
            TemplateCategoryEntity category = (TemplateCategoryEntity) dataList.get(position);
            String name = category.getName();
            HashMap<String, Object> map = new HashMap<>();
            map.put("function_name", parentTitle);
            map.put("tab_name", name);
            TrackingManager.trackEvent("making_function_tab_click", map);
            int size = contentList.size();
            for (int index = 0; index < size; index++) {
                if (Intrinsics.areEqual(((ContentEntity) contentList.get(index)).getName(), category.getName())) {
                    LinearLayoutManager layoutManager = selectView.topLayoutManager;
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(index, 0);
                    }
                    break;
                }
            }
        } else {
            com.qb.camera.widget.FeatureSelectView selectView = (com.qb.camera.widget.FeatureSelectView) this.featureView;
            int mode = com.qb.camera.widget.FeatureSelectView.DEFAULT_SELECTION;
            categoryAdapter.setSelectedPosition(position);
            categoryLayoutManager.smoothScrollToPosition(selectView.getCategoryRecyclerView(), new RecyclerView.State(), position);
            CameraConfigItemEntity feature = (CameraConfigItemEntity) dataList.get(position);
            String title = feature.getTitle();
            HashMap<String, Object> map = new HashMap<>();
            map.put("function_name", parentTitle);
            map.put("tab_name", title);
            TrackingManager.trackEvent("making_function_tab_click", map);
            int size = contentList.size();
            for (int index = 0; index < size; index++) {
                if (Intrinsics.areEqual(((CameraConfigItemEntity) contentList.get(index)).getParentCode(), feature.getCode())) {
                    LinearLayoutManager layoutManager = selectView.getContentLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(index, 0);
                    }
                    break;
                }
            }
        }
    }
}
