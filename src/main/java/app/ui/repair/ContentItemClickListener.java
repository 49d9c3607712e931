package app.ui.repair;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.camera.TrackingManager;
import app.camera.entity.TemplateCategoryEntity;
import app.util.AbTestHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qb.camera.module.camera.adapter.CategoryAdapter;
import com.qb.camera.module.compose.ui.FeatureSelectView;
import com.qb.camera.widget.CenterLayoutManager;
import entity.ContentEntity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class ContentItemClickListener implements OnItemClickListener {
    public final FeatureSelectView featureView;
    public final ArrayList subcontentList;

    public final ArrayList categoryList;

    public final CategoryAdapter categoryAdapter;

    public final CenterLayoutManager categoryLayoutManager;

    public final String parentTitle;

    public ContentItemClickListener(FeatureSelectView featureSelectView, ArrayList subcontentList, ArrayList categoryList, CategoryAdapter categoryAdapter, CenterLayoutManager centerLayoutManager) {
        this.featureView = featureSelectView;
        this.subcontentList = subcontentList;
        this.categoryList = categoryList;
        this.categoryAdapter = categoryAdapter;
        this.categoryLayoutManager = centerLayoutManager;
        this.parentTitle = "";
    }

    // Selects the tapped content and moves the matching category tab to the middle of the screen
    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        FeatureSelectView selectView = this.featureView;
        int mode = FeatureSelectView.defaultMode;
        if (!selectView.disabled) {
            ContentEntity content = (ContentEntity) subcontentList.get(position);
            Log.i("", "ContentAdapter onItemClick " + position + " " + content.getName());
            int size = categoryList.size();
            for (int index = 0; index < size; index++) {
                if (Intrinsics.areEqual(content.getName(), ((TemplateCategoryEntity) categoryList.get(index)).getName())) {
                    ViewGroup group = selectView.categoryRecyclerView;
                    View firstChild = group.getChildAt(0);
                    categoryAdapter.setSelectedPosition(index);
                    categoryLayoutManager.scrollToPositionWithOffset(index, AbTestHelper.getScreenWidth() / 2 - firstChild.getWidth() / 2);
                    break;
                }
            }
            BaseQuickAdapter contentAdapter = selectView.contentAdapter;
            ContentEntity item;
            String title;
            if (contentAdapter == null || (item = (ContentEntity) contentAdapter.getItem(position)) == null || (title = item.getTitle()) == null) {
                title = "";
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("function_name", parentTitle);
            map.put("function_making", title);
            TrackingManager.trackEvent("making_function_click", map);
            selectView.setContentSelection(position);
            FeatureSelectView.ContentItemClickListener listener = selectView.contentItemClickListener;
            if (listener != null) {
                listener.onItemSelected(position);
            }
            return;
        }
        FeatureSelectView.ContentItemClickListener listener = selectView.contentItemClickListener;
        if (listener != null) {
            listener.onMoreClick();
        }
    }
}
