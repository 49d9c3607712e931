package app.ui.listener;

import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import attribution.AttributionRequest;
import attribution.DeviceIdCallback;
import attribution.EndpointConfig;

import com.alipay.sdk.app.PayTask;
import com.aliyun.sls.android.producer.Log;
import com.qb.camera.module.compose.ui.OperateImageLayout;
import com.qb.effect.base.BaseEffectActivity;
import com.qb.effect.ui.BeautyAndStickerActivity;
import com.qb.report.DeviceConfigure;
import com.qb.report.Properties;

import common.AppUtils;

import app.camera.DebugLog;

import device.id.ToastUtils;

import effect.EffectNode;
import effect.EffectParam;

import app.ui.repair.ImageEditable;

import http.HttpClient;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import loadmore.LoadAnimator;

import logging.LogSupport;

import org.json.JSONObject;

import app.pay.channel.AlipayChannel;

import render.EffectManager;

import app.report.AliyunLogger;
import app.report.DeviceInfoCollector;
import app.report.QBLogger;
import app.report.SystemInfo;

import checks.NullChecks;

/** Runs one of several deferred tasks on the captured objects; {@code kind} selects the task. */
public final class TaskRunner
        implements Runnable {
    /**
     * 0 to 6 select a task; any other value runs the attribution request in the default branch.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;
    /**
     * Second captured object. Its type depends on kind, like target.
     */
    public final /* synthetic */ Object extra;

    public /* synthetic */ TaskRunner(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Camera2CameraControl.b((Camera2CameraControl) this.target, (CallbackToFutureAdapter.Completer) this.extra);
                return;
            case 1:
                RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
                LoadAnimator loadAnimator = (LoadAnimator) this.extra;
                NullChecks.checkNotNullParameter(layoutManager, "$manager");
                NullChecks.checkNotNullParameter(loadAnimator, "this$0");
                // The cast assumes a staggered grid; any other layout manager throws
                // ClassCastException.
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                int spanCount = staggeredGridLayoutManager.getSpanCount();
                int[] positions = new int[spanCount];
                staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(positions);
                // Stays -1 when there are no spans. With a spanCount of 0, lastPosition + 1 is 0,
                // which matches only an empty adapter.
                int lastPosition = -1;
                if (!(spanCount == 0)) {
                    int index = 0;
                    while (index < spanCount) {
                        int position = positions[index];
                        index++;
                        // Takes the largest last fully visible position over all spans. For
                        // example, positions {7, 9} give 9.
                        if (position > lastPosition) {
                            lastPosition = position;
                        }
                    }
                }
                // Loading of the next page is re-enabled only when the last item is not fully
                // visible. Otherwise the flag is left as it was.
                if (lastPosition + 1 != loadAnimator.adapter.getItemCount()) {
                    loadAnimator.nextLoadEnabled = true;
                    return;
                }
                return;
            case 2:
                View it = (View) this.target;
                ImageEditable figureEntity = (ImageEditable) this.extra;
                int defaultState = OperateImageLayout.DEFAULT_STATE;
                NullChecks.checkNotNullParameter(it, "$it");
                NullChecks.checkNotNullParameter(figureEntity, "$figureEntity");
                it.setRotation(figureEntity.getCurrentRotation());
                // Converts the stored centre into the view's top-left corner. For example, a
                // centre x of 300 with a width of 100 gives x 250.
                it.setX(figureEntity.getCenterX() - (it.getWidth() / 2));
                it.setY(figureEntity.getCenterY() - (it.getHeight() / 2));
                it.setVisibility(View.VISIBLE);
                it.requestLayout();
                return;
            case 3:
                AlipayChannel alipayChannel = (AlipayChannel) this.target;
                String orderInfo = (String) this.extra;
                NullChecks.checkNotNullParameter(alipayChannel, "this$0");
                NullChecks.checkNotNullParameter(orderInfo, "$orderInfo");
                // payV2 blocks until the payment flow returns, so this task must not run on the
                // main thread.
                Map<String, String> result = new PayTask(alipayChannel.activity).payV2(orderInfo, true);
                Message message = new Message();
                // The handler tells a payment result apart by what == 1.
                message.what = 1;
                message.obj = result;
                alipayChannel.handler.sendMessage(message);
                return;
            case 4:
                EffectNode item = (EffectNode) this.target;
                BaseEffectActivity baseEffectActivity = (BeautyAndStickerActivity) this.extra;
                BeautyAndStickerActivity.Companion beautyCompanion = BeautyAndStickerActivity.Companion;
                NullChecks.checkNotNullParameter(item, "$item");
                NullChecks.checkNotNullParameter(baseEffectActivity, "this$0");
                EffectParam node = item.param;
                if (node != null) {
                    // Intensities are read with the same index as keys, so getIntensities() must
                    // be at least as long as node.keys.
                    int length = node.keys.length;
                    for (int keyIndex = 0; keyIndex < length; keyIndex++) {
                        baseEffectActivity.effectManager.updateComposerNode(item.param.key, item.param.keys[keyIndex], item.getIntensities()[keyIndex]);
                        DebugLog.INSTANCE.debug(new StringBuilder("updateComposerNodeIntensity +").append(item.param.key).append("  ").append(item.param.keys[keyIndex]).append(' ').append(item.getIntensities()[keyIndex]).toString());
                    }
                    return;
                }
                return;
            case 5:
                BaseEffectActivity activity = (BeautyAndStickerActivity) this.target;
                String path = (String) this.extra;
                NullChecks.checkNotNullParameter(activity, "this$0");
                NullChecks.checkNotNullParameter(path, "$path");
                BeautyAndStickerActivity.Companion stickerCompanion = BeautyAndStickerActivity.Companion;
                EffectManager effectManager = activity.effectManager;
                // The path is stored before it is applied, so the manager's record matches what
                // was last sent to rendering.
                effectManager.stickerPath = path;
                effectManager.renderManager.setSticker(path);
                return;
            case 6:
                EndpointConfig endpointConfig = (EndpointConfig) this.target;
                Context context = (Context) this.extra;
                Objects.requireNonNull(endpointConfig);
                // Polls every 200 ms until a QID exists. The loop has no upper bound and keeps
                // going after an interrupt.
                while (true) {
                    String currentQid = DeviceConfigure.getQID();
                    QBLogger.log("QBAttributionClient#run: qid {}", currentQid);
                    if (TextUtils.isEmpty(currentQid)) {
                        try {
                            Thread.sleep(200L);
                        } catch (InterruptedException ignored) {
                        }
                    } else {
                        // Waits for the oaid callback to count down the latch before the request
                        // is built. The wait has no timeout.
                        CountDownLatch countDownLatch = new CountDownLatch(1);
                        DeviceConfigure.get("oaid", new DeviceIdCallback(countDownLatch, 1));
                        try {
                            countDownLatch.await();
                        } catch (InterruptedException ignored) {
                        }
                        QBLogger.log("QBAttributionClient#run: oaid {}", DeviceConfigure.getOaid());
                        try {
                            String appId = Properties.getInstance().getAppId();
                            String packageName = Properties.getInstance().getPackageName();
                            String qid = DeviceConfigure.getQID();
                            String channel = Properties.getInstance().getChannel();
                            String deviceId = Properties.getInstance().getDeviceId();
                            String appVersion = Properties.getProperty("$appVersion", "");
                            String trackingVersion = Properties.getProperty("$trackingVersion", "");
                            String activateTime = Properties.getProperty("$activateTime", "");
                            String osVersion = Build.BRAND + "-" + Build.MODEL + "-" + Build.VERSION.SDK_INT + "-" + Build.VERSION.RELEASE;

                            // request active
                            HttpClient requestClient = new HttpClient();
                            HttpClient.Request requestBuilder = new HttpClient.BasicRequest();
                            String url = endpointConfig.activeUrl;
                            requestBuilder.url = url;
                            // The request method is set to 1.
                            requestBuilder.method = 1;
                            JSONObject requestBody = new JSONObject();
                            requestBody.put("appId", appId);
                            requestBody.put("pkg", packageName);
                            requestBody.put("appVersion", appVersion);
                            requestBody.put("sdkVersion", trackingVersion);
                            requestBody.put("activeTime", activateTime);
                            requestBody.put("umDid", deviceId);
                            requestBody.put("smDid", qid);
                            requestBody.put("imei", DeviceConfigure.getImei(context));
                            requestBody.put("oaid", DeviceConfigure.getOaid());
                            requestBody.put("androidId", DeviceConfigure.getAndroidID(context));
                            requestBody.put("os", "Android");
                            requestBody.put("channel", channel);
                            requestBody.put("brandCode", Build.MANUFACTURER);
                            requestBody.put("modelType", Build.MODEL);
                            requestBody.put("osVersion", osVersion);
                            requestBody.put("mac", AppUtils.getMacAddress(context));
                            requestBody.put("ipv6", ToastUtils.getIpv6Address());
                            requestBody.put("netWorkType", SystemInfo.getNetworkType2(context));
                            requestBody.put("resolution", SystemInfo.getScreenResolution(context));
                            requestBody.put("carrier", SystemInfo.getCarrierName(context));
                            // isNeedCheckVirtual is sent only when $appQIDMode is "2"; the default
                            // is "1".
                            if ("2".equals(Properties.getProperty("$appQIDMode", "1"))) {
                                requestBody.put("isNeedCheckVirtual", 0);
                            }
                            String reqBodyStr = requestBody.toString();
                            requestBuilder.body = reqBodyStr.getBytes();

                            HttpClient.Response response = requestClient.execute(requestBuilder);
                            String responseBody = response.body().string();
                            // The request and response are logged only when the logger is enabled.
                            if (QBLogger.printer.enabled) {
                                QBLogger.log("QBAttributionClient#run: url {}", requestBuilder.url);
                                StringBuilder headerText = new StringBuilder();
                                if (requestBuilder.headers != null) {
                                    for (String key : requestBuilder.headers.keySet()) {
                                        headerText.append(key).append(":").append(requestBuilder.headers.get(key)).append("\n");
                                    }
                                }
                                QBLogger.log("QBAttributionClient#run: headers\n{}", headerText.toString());
                                QBLogger.log("QBAttributionClient#run: reqBody\n{}", reqBodyStr);
                                QBLogger.log("QBAttributionClient#run: response {}", responseBody);
                            }

                            int httpCode = response.code;
                            // The HTTP code is reported as the label whatever its value.
                            Log log = AliyunLogger.buildLog(DeviceInfoCollector.Holder.INSTANCE.collect(context));
                            log.putContent("action", "cs_active_status");
                            log.putContent("label", String.valueOf(httpCode));
                            AliyunLogger.sendLog(context, log);
                            // on HTTP 200, ensure the lock file
                            if (httpCode == 200) {
                                endpointConfig.ensureLockFile(context);
                            }
                        } catch (Exception e) {
                            Object[] args = new Object[0];
                            LogSupport.Printer printer = QBLogger.printer;
                            if (printer.enabled) {
                                android.util.Log.e(printer.tag, printer.format("QBAttributionClient#run", args), e);
                            }
                        }
                        // Leaves the polling loop after a single attempt, whether it succeeded or
                        // failed.
                        return;
                    }
                }
            // Reached for any kind outside 0 to 6.
            default:
                ((AttributionRequest) this.target).requestAttribution((Context) this.extra);
        }
    }
}
