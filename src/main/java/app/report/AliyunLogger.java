/*
 * Sends analytics records through a log producer client that is created on first use and kept in
 * one static field. buildLog turns a string map into a record stamped with the send time; logEvent
 * starts from the device-info map, adds action, label and value, and queues the record. sendLog
 * and logEvent both call initProducer first and queue only when a client exists, so while creation
 * keeps failing records are dropped and each call tries again.
 */
package app.report;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerCallback;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;

import java.io.File;
import java.util.Map;

public final class AliyunLogger {
    public static LogProducerClient producerClient;

    /**
     * Copies every entry whose key is non-empty; a null map yields a record holding only the
     * timestamp.
     */
    public static Log buildLog(Map<String, String> map) {
        Log log = new Log();
        if (map != null) {
            for (String key : map.keySet()) {
                if (!TextUtils.isEmpty(key)) {
                    log.putContent(key, map.get(key));
                }
            }
        }
        // app_send_ts holds the current time in milliseconds since the epoch, taken when the
        // record is built.
        log.putContent("app_send_ts", String.valueOf(System.currentTimeMillis()));
        return log;
    }

    public static void initProducer(Context context) {
        // Once a client exists later calls stop here, so the configuration below runs again only
        // after a failed construction.
        if (producerClient != null) {
            return;
        }
        try {
            LogProducerConfig logProducerConfig = new LogProducerConfig(context, "https://cn-shanghai.log.aliyuncs.com", "android-sdk-log", "android-sdk-log", "YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET", "");
            logProducerConfig.setTopic("test_topic");
            logProducerConfig.addTag("test", "test_tag");
            // 1048576 bytes is 1 MiB; the buffer limit below, 67108864 bytes, is 64 MiB.
            logProducerConfig.setPacketLogBytes(1048576);
            logProducerConfig.setPacketLogCount(1024);
            logProducerConfig.setPacketTimeout(3000);
            logProducerConfig.setMaxBufferLimit(67108864);
            logProducerConfig.setSendThreadCount(1);
            logProducerConfig.setConnectTimeoutSec(10);
            logProducerConfig.setSendTimeoutSec(10);
            logProducerConfig.setDestroyFlusherWaitSec(2);
            logProducerConfig.setDestroySenderWaitSec(2);
            logProducerConfig.setCompressType(1);
            logProducerConfig.setNtpTimeOffset(3);
            logProducerConfig.setMaxLogDelayTime(604800);
            logProducerConfig.setDropDelayLog(0);
            logProducerConfig.setDropUnauthorizedLog(0);
            logProducerConfig.setPersistent(1);
            // The persistence file sits in the app's private files directory as qb_log_data.dat,
            // joined with the platform path separator.
            logProducerConfig.setPersistentFilePath(context.getFilesDir() + String.format("%sqb_log_data.dat", File.separator));
            logProducerConfig.setPersistentForceFlush(0);
            logProducerConfig.setPersistentMaxFileCount(10);
            logProducerConfig.setPersistentMaxFileSize(1048576);
            logProducerConfig.setPersistentMaxLogCount(65536);
            LogProducerCallback logProducerCallback = new LogProducerCallback() {
                @Override
                public final void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes) {
                    android.util.Log.i("ALIYUN", String.format("resultCode: %d, reqId: %s, errorMessage: %s, logBytes: %d, compressedBytes: %d", Integer.valueOf(resultCode), reqId, errorMessage, Integer.valueOf(logBytes), Integer.valueOf(compressedBytes)));
                }
            };
            // The callback, which only prints each send result, is passed only when QBLogger
            // reports debug logging enabled; otherwise null is given.
            LogProducerCallback callback = !QBLogger.isDebugEnabled() ? null : logProducerCallback;
            producerClient = new LogProducerClient(logProducerConfig, callback);
        } catch (LogProducerException e) {
            e.printStackTrace();
        }
    }

    public static void sendLog(Context context, Log log) {
        initProducer(context);
        if (producerClient != null) {
            producerClient.addLog(log);
        }
    }

    public static void logEvent(Context context, String event, String type, String mark) {
        // The map comes from the single shared collector and is refreshed by collect on each
        // event.
        Log buildLog = buildLog(DeviceInfoCollector.Holder.INSTANCE.collect(context));
        buildLog.putContent("action", event);
        // Label and value are added only when non-empty, so null or empty arguments leave those
        // keys out of the record.
        if (!TextUtils.isEmpty(type)) {
            buildLog.putContent("label", type);
        }
        if (!TextUtils.isEmpty(mark)) {
            buildLog.putContent("value", mark);
        }
        initProducer(context);
        if (producerClient != null) {
            producerClient.addLog(buildLog);
        }
    }
}
