/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android), whose payV2 needs the
 * Alipay app or Alipay's online cashier: a billing service that is not rebuilt here. It takes no
 * money and answers unpaid: resultStatus 6001, the user left the payment. Only a test's own call of
 * approveNextPayment makes the next payV2 answer 9000 (paid); the order itself becomes paid only at
 * the backend (stubserver.StubServer.markPaid), which that test does with the order string.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class PayTask {
    private static Consumer<String> approval;

    public PayTask(Activity activity) {
    }

    /** Test hook: the next payment hands its order string to confirm and answers paid, once. */
    public static synchronized void approveNextPayment(Consumer<String> confirm) {
        approval = confirm;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Consumer<String> confirm;
        synchronized (PayTask.class) {
            confirm = approval;
            approval = null;
        }
        if (confirm != null) {
            confirm.accept(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", confirm != null ? "9000" : "6001");
        result.put("memo", confirm != null ? "" : "用户中途取消");
        result.put("result", "");
        return result;
    }
}
