package app.ui.listener;

import adapter.ItemClickCallback;

import android.content.Intent;
import android.view.View;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.view.CameraController;
import androidx.camera.view.RotationProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qb.camera.module.camera.ui.ChoosePictureActivity;
import com.qb.camera.module.camera.ui.EditPictureActivity;

import app.camera.entity.CategoryEntity;

import util.NullChecks;

/** Forwards each callback to the captured object: camera control, camera controller or picture list screen. */
public final class PictureItemClickListener implements CallbackToFutureAdapter.Resolver, RotationProvider.Listener, ItemClickCallback {
    /**
     * Kept as Object so one instance can serve all three callback roles; each callback casts it to
     * the type it expects and fails with a ClassCastException on any other.
     */
    public final /* synthetic */ Object target;

    public /* synthetic */ PictureItemClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Only valid when the target is a Camera2CameraControl.
        return Camera2CameraControl.e((Camera2CameraControl) this.target, completer);
    }

    @Override
    public final void onRotationChanged(int i) {
        // Only valid when the target is a CameraController; the rotation value is passed through
        // unchanged.
        CameraController.a((CameraController) this.target, i);
    }


    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChoosePictureActivity this$0 = (ChoosePictureActivity) this.target;
        ChoosePictureActivity.Companion companion = ChoosePictureActivity.navigator;
        NullChecks.checkNotNullParameter(this$0, "this$0");
        NullChecks.checkNotNullParameter(view, "<anonymous parameter 1>");
        // The position is the adapter position; it must index into demoList, or get throws.
        CategoryEntity categoryEntity = this$0.demoList.get(position);
        NullChecks.checkNotNullExpressionValue(categoryEntity, "mDemoList[position]");
        CategoryEntity selected = categoryEntity;
        Intent intent = new Intent(this$0, EditPictureActivity.class);
        intent.putExtra("demoEntity", selected);
        intent.putExtra("categoryCode", this$0.categoryCode);
        // A "from" value of 0 marks this screen as the source of the edit.
        intent.putExtra("from", 0);
        this$0.startActivity(intent);
    }
}
