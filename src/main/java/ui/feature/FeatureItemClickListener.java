/*
 * Handles a tap on a FeatureSelectView content item. When getDataLoaded() returns true it only
 * asks the view's content listener to reset. Otherwise it updates the selection, sends a
 * making_function_click tracking event and passes the position on to that listener.
 */
package ui.feature;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qb.camera.widget.FeatureSelectView;

import java.util.HashMap;

import app.camera.TrackingManager;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import entity.ContentEntity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the content list of a FeatureSelectView; parentTitle is sent as the tracked
 * function name.
 */
public final class FeatureItemClickListener implements OnItemClickListener {
    public final String parentTitle;
    public final FeatureSelectView featureSelectView;

    public FeatureItemClickListener(FeatureSelectView featureSelectView, String parentTitle) {
        this.featureSelectView = featureSelectView;
        this.parentTitle = parentTitle;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        String title;
        // These Kotlin checks throw if the captured view, the captured title or the clicked View
        // is null.
        Intrinsics.checkNotNullParameter(featureSelectView, "this$0");
        Intrinsics.checkNotNullParameter(parentTitle, "$parentTitle");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // On this path there is no selection change and no tracking event.
        if (featureSelectView.getDataLoaded()) {
            FeatureSelectView.OnContentItemClickListener onContentItemClickListener = featureSelectView.getContentClickListener();
            if (onContentItemClickListener == null) {
                return;
            }
            onContentItemClickListener.onContentReset();
            return;
        }
        // Items without children are ignored when they are already selected
        if (featureSelectView.getContentList().get(position).getChildren().isEmpty()) {
            if (featureSelectView.getContentSelection() == position) {
                return;
            }
            featureSelectView.setContentSelection(position);
        }
        BaseQuickAdapter contentAdapter = featureSelectView.getContentAdapter();
        ContentEntity contentItem = null;
        if (contentAdapter != null) {
            contentItem = (ContentEntity) contentAdapter.getItem(position);
        }
        // A missing adapter, item or title leaves function_making as an empty string.
        if (contentItem == null || (title = contentItem.getTitle()) == null) {
            title = "";
        }
        HashMap params = new HashMap();
        params.put("function_name", parentTitle);
        params.put("function_making", title);
        TrackingManager.trackEvent("making_function_click", params);
        // Items with children reach this line without the earlier selection, so every tap that
        // gets this far sets the selection here.
        featureSelectView.setContentSelection(position);
        FeatureSelectView.OnContentItemClickListener onContentItemClickListener2 = featureSelectView.getContentClickListener();
        if (onContentItemClickListener2 != null) {
            onContentItemClickListener2.onContentItemClick(position);
        }
    }
}
