package ui.feature;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qb.camera.widget.FeatureSelectView;

import java.util.HashMap;

import app.camera.TrackingManager;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import entity.ContentEntity;
import checks.NullChecks;

/**
 * Click handler for the content list of a FeatureSelectView; bouncesBottom is sent as the tracked
 * function name.
 */
public final class FeatureItemClickListener implements OnItemClickListener {
    public final String bouncesBottom;
    public final FeatureSelectView animations;

    public FeatureItemClickListener(FeatureSelectView featureSelectView, String str) {
        this.animations = featureSelectView;
        this.bouncesBottom = str;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        String str;
        FeatureSelectView featureSelectView = this.animations;
        String str2 = this.bouncesBottom;
        int i2 = FeatureSelectView.DEFAULT_SELECTION;
        NullChecks.checkNotNullParameter(featureSelectView, "this$0");
        NullChecks.checkNotNullParameter(str2, "$parentTitle");
        NullChecks.checkNotNullParameter(view, "<anonymous parameter 1>");
        // In product-video state a click only asks the listener to reset content. Nothing is
        // tracked and the selection is left unchanged.
        if (featureSelectView.getDataLoaded()) {
            FeatureSelectView.OnContentItemClickListener onContentItemClickListener = featureSelectView.getContentClickListener();
            if (onContentItemClickListener == null) {
                return;
            }
            onContentItemClickListener.onContentReset();
            return;
        }
        // Items without children are ignored when they are already selected
        if (featureSelectView.getContentList().get(i).getChildren().isEmpty()) {
            if (featureSelectView.getContentSelection() == i) {
                return;
            }
            // Stored before tracking, so a second click on the same leaf item returns early. Items
            // with children are tracked on every click.
            featureSelectView.setContentSelection(i);
        }
        BaseQuickAdapter baseQuickAdapter2 = featureSelectView.getContentAdapter();
        ContentEntity contentItem = null;
        if (!(baseQuickAdapter2 == null)) {
            contentItem = (ContentEntity) baseQuickAdapter2.getItem(i);
        }
        if (contentItem == null || (str = contentItem.getTitle()) == null) {
            // A missing adapter, item or title is tracked as an empty string rather than skipped.
            str = "";
        }
        HashMap hashMap = new HashMap();
        hashMap.put("function_name", str2);
        hashMap.put("function_making", str);
        TrackingManager.trackEvent("making_function_click", hashMap);
        // Selection is applied after the event is tracked and before the listener is told.
        featureSelectView.setContentSelection(i);
        FeatureSelectView.OnContentItemClickListener onContentItemClickListener2 = featureSelectView.getContentClickListener();
        if (onContentItemClickListener2 != null) {
            onContentItemClickListener2.onContentItemClick(i);
        }
    }
}
