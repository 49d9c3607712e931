package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qb.camera.module.camera.ui.ChoosePictureActivity;
import com.qb.camera.module.camera.ui.EditPictureActivity;

import entity.CameraConfigItemEntity;

import kotlin.jvm.internal.Intrinsics;

/** Opens the editor for the tapped demo of the picture list screen. */
public final class PictureItemClickListener implements OnItemClickListener {
    public final /* synthetic */ Object target;

    public /* synthetic */ PictureItemClickListener(Object target) {
        this.target = target;
    }


    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChoosePictureActivity this$0 = (ChoosePictureActivity) this.target;
        ChoosePictureActivity.Companion companion = ChoosePictureActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // The position is the adapter position; it must index into demoList, or get throws.
        CameraConfigItemEntity categoryEntity = this$0.getDemoList().get(position);
        Intrinsics.checkNotNullExpressionValue(categoryEntity, "mDemoList[position]");
        CameraConfigItemEntity selected = categoryEntity;
        Intent intent = new Intent(this$0, EditPictureActivity.class);
        intent.putExtra("demoEntity", selected);
        intent.putExtra("categoryCode", this$0.getCategoryCode());
        // A "from" value of 0 marks this screen as the source of the edit.
        intent.putExtra("from", 0);
        this$0.startActivity(intent);
    }
}
