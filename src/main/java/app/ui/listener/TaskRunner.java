/*
 * Packs five deferred jobs into one Runnable that holds two captured objects and a selector,
 * casting them to the types the chosen job needs. One job re-enables load-more when the staggered
 * grid's last fully visible item is not the final one, and another places and shows a view at an
 * editable image's centre and rotation. The others run an Alipay payment and pass the result to a
 * handler, push an effect node's intensities to the effect manager, or set a sticker path. Each
 * job does all its work inside run, on whatever thread runs this Runnable.
 */
package app.ui.listener;

import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.qb.effect.base.BaseEffectActivity;
import com.qb.effect.ui.BeautyAndStickerActivity;

import app.camera.DebugLog;

import effect.EffectNode;
import effect.EffectParam;

import app.ui.repair.ImageEditable;

import java.util.Map;

import adapter.LoadMoreController;

import app.pay.channel.AlipayChannel;

import render.EffectManager;

import kotlin.jvm.internal.Intrinsics;

/** Runs one of several deferred tasks on the captured objects; {@code kind} selects the task. */
public final class TaskRunner
        implements Runnable {
    /**
     * 1 to 5 select a task; any other value does nothing.
     */
    public final int kind;
    /**
     * Cast per kind: a layout manager, a view, an AlipayChannel, an EffectNode or a
     * BeautyAndStickerActivity.
     */
    public final Object target;
    /**
     * Paired with target: the load-more controller, the image entity, the order string, the
     * activity or the sticker path.
     */
    public final Object extra;

    public TaskRunner(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
                LoadMoreController loadMore = (LoadMoreController) this.extra;
                Intrinsics.checkNotNullParameter(layoutManager, "$manager");
                Intrinsics.checkNotNullParameter(loadMore, "this$0");
                // The cast requires a StaggeredGridLayoutManager, and any other layout manager
                // throws ClassCastException.
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                int spanCount = staggeredGridLayoutManager.getSpanCount();
                int[] positions = new int[spanCount];
                staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(positions);
                // Takes the largest last fully visible position across all spans; spans giving 4,
                // 7 and -1 yield 7, and with zero spans it stays -1.
                int lastPosition = -1;
                if (!(spanCount == 0)) {
                    int index = 0;
                    while (index < spanCount) {
                        int position = positions[index];
                        index++;
                        if (position > lastPosition) {
                            lastPosition = position;
                        }
                    }
                }
                // Load-more is enabled only when the last visible item is not the final one; 7 + 1
                // against a count of 10 enables it, while a count of 8 leaves the controller
                // unchanged.
                if (lastPosition + 1 != loadMore.getAdapter().getItemCount()) {
                    loadMore.setEnabled(true);
                    return;
                }
                return;
            case 2:
                View it = (View) this.target;
                ImageEditable figureEntity = (ImageEditable) this.extra;
                Intrinsics.checkNotNullParameter(it, "$it");
                Intrinsics.checkNotNullParameter(figureEntity, "$figureEntity");
                it.setRotation(figureEntity.getCurrentRotation());
                // Centres the view on the entity's centre point by subtracting half its size, so
                // centre 300 and width 100 give x 250; width and height are halved as ints, so odd
                // sizes lose half a pixel.
                it.setX(figureEntity.getCenterX() - (it.getWidth() / 2));
                it.setY(figureEntity.getCenterY() - (it.getHeight() / 2));
                it.setVisibility(View.VISIBLE);
                it.requestLayout();
                return;
            case 3:
                AlipayChannel alipayChannel = (AlipayChannel) this.target;
                String orderInfo = (String) this.extra;
                Intrinsics.checkNotNullParameter(alipayChannel, "this$0");
                Intrinsics.checkNotNullParameter(orderInfo, "$orderInfo");
                // payV2 waits for the payment flow to finish before returning, and its result map
                // then goes to the channel's handler as message what 1.
                Map<String, String> result = new PayTask(alipayChannel.getActivity()).payV2(orderInfo, true);
                Message message = new Message();
                message.what = 1;
                message.obj = result;
                alipayChannel.getHandler().sendMessage(message);
                return;
            case 4:
                EffectNode item = (EffectNode) this.target;
                BaseEffectActivity baseEffectActivity = (BeautyAndStickerActivity) this.extra;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(baseEffectActivity, "this$0");
                EffectParam node = item.param;
                // Without a param nothing is sent; each key is paired by index with
                // getIntensities(), so that array needs at least as many entries as there are
                // keys.
                if (node != null) {
                    int length = node.keys.length;
                    for (int keyIndex = 0; keyIndex < length; keyIndex++) {
                        baseEffectActivity.effectManager.updateComposerNode(item.param.key, item.param.keys[keyIndex], item.getIntensities()[keyIndex]);
                        DebugLog.debug("updateComposerNodeIntensity +" + item.param.key + "  " + item.param.keys[keyIndex] + ' ' + item.getIntensities()[keyIndex]);
                    }
                    return;
                }
                return;
            case 5:
                BaseEffectActivity activity = (BeautyAndStickerActivity) this.target;
                String path = (String) this.extra;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(path, "$path");
                EffectManager effectManager = activity.effectManager;
                // The path is stored on the manager before it is applied to the render manager, so
                // the stored value always matches the last sticker set here.
                effectManager.stickerPath = path;
                effectManager.renderManager.setSticker(path);
                return;
        }
    }
}
