/*
 * Gathers static helpers used across the app: membership and trial checks, dp and px conversion,
 * colour blending, text and hashing utilities, and thin wrappers over Okio and Kotlin range types.
 * The membership checks share the vipCheckDisabled flag, the vipInfo product attributes and the
 * user entity cached by getUserEntity. When the flag is false, vipInfo has to be assigned before
 * any of those checks run, or the null check throws. The user is read from MMKV on first use and
 * then served from cachedUser. The dp and px helpers read display density from App.instance, so
 * that instance must exist before they are called.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.View;

import com.qb.camera.App;
import com.qb.camera.module.home.model.bean.UserEntity;
import com.tencent.mmkv.MMKV;

import app.home.model.ProductAttribute;
import app.home.model.UserGroup;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import app.version.VersionInfo;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * 用于判断功能是否开启，以及VIP状态检测。
 */
public class AbTestHelper {

    /**
     * While true, isHiddenForUser, isVipActive and canUseTrialFunction return false without
     * reading vipInfo, and isPremiumUser judges by the user entity alone.
     */
    public static boolean vipCheckDisabled = true;
    public static VersionInfo versionInfo;
    public static UserEntity cachedUser;
    /** Set once the user agrees to the privacy policy; every network call and device id waits for it. */
    public static boolean privacyAgreed;
    public static boolean privacyChecked;
    public static boolean showPayRule;
    public static String paidPrice = "";
    public static String email = "";
    public static String customerService = "";
    /**
     * Shared by every listener installed through setClickAction, so a click on one view also
     * blocks clicks on other views for the next second.
     */
    private static long lastClickTime;


    public static Method reflectMethod;
    public static String umidCache = "";
    public static ProductAttribute vipInfo;
    public static String oaidCache = "";
    public static String packageTag = "";


    public static boolean oaidInitialized;
    public static boolean logEnabled = true;

    /**
     * Joins a date pattern chosen by the first argument with a time pattern chosen by the second,
     * each 0 to 3, in the US locale; for example (2, 3) gives "MMM d, yyyy h:mm a". Time styles 0
     * and 1 share the same pattern, which includes the zone, and any other value throws
     * IllegalArgumentException.
     */
    public static DateFormat dateTimeFormat(int nsecWidth, int secWidth) {
        String pate;
        switch (nsecWidth) {
            case 0:
                pate = "EEEE, MMMM d, yyyy";
                break;
            case 1:
                pate = "MMMM d, yyyy";
                break;
            case 2:
                pate = "MMM d, yyyy";
                break;
            case 3:
                pate = "M/d/yy";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + nsecWidth);
        }
        StringBuilder builder = new StringBuilder();
        builder.append(pate);
        builder.append(" ");

        String pate2;
        switch (secWidth) {
            case 0:
            case 1:
                pate2 = "h:mm:ss a z";
                break;
            case 2:
                pate2 = "h:mm:ss a";
                break;
            case 3:
                pate2 = "h:mm a";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + secWidth);
        }

        builder.append(pate2);

        return new SimpleDateFormat(builder.toString(), Locale.US);
    }

    /**
     * 获取用户信息
     */
    public static final UserEntity getUserEntity() {
        // Returns the cached object when present; otherwise it loads one from KvHolder.mmkv, and
        // the result stays null when that store is not yet set or yields nothing.
        UserEntity user = cachedUser;
        if (cachedUser == null) {
            MMKV kv = KvHolder.mmkv;
            UserEntity loaded;
            if (kv != null) {
                loaded = (UserEntity) kv.c(UserEntity.class);
            } else {
                loaded = null;
            }

            // A null result is cached too, which only means the load is tried again on the next
            // call.
            user = cachedUser = loaded;
        }

        return user;
    }

    /**
     * Passes the exception to the CoroutineExceptionHandler in the context if there is one; when
     * there is none, or when that handler itself throws, the exception goes to the global kotlinx
     * handling instead.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerError) {
            Throwable toReport;
            // If the handler throws a different error, that error is wrapped and the original is
            // attached as suppressed, so both reach the report; if it rethrows the same object,
            // that object is reported as it is.
            if (exception != handlerError) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                wrapped.addSuppressed(exception);
                toReport = wrapped;
            } else {
                toReport = exception;
            }

            CoroutineExceptionHandlerKt.handleCoroutineException(context, toReport);
            return;
        }

        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }

    /**
     * True only when the error has a cause and its own message, not the cause's, contains
     * "getsockname failed"; a missing cause or message gives false.
     */
    public static final boolean isGetsockNameFailure(AssertionError error) {
        Throwable cause = error.getCause();

        boolean result;
        if (cause != null) {
            String message = error.getMessage();
            result = message != null ? message.contains("getsockname failed") : false;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * 判断功能是否需要隐藏
     */
    public static final boolean isHiddenForUser() {
        if (!AbTestHelper.vipCheckDisabled) {
            ProductAttribute attribute = vipInfo;
            Intrinsics.checkNotNull(attribute);
            // Hidden only when the product is marked hidden and the user lacks a valid activation;
            // a valid activation always keeps the feature visible.
            if (attribute.getHidden() && !isActivationValid()) {
                return true;
            }
        }

        return false;
    }

    /**
     * 判断试用功能是不是能用，允许继续使用
     */
    public static final boolean canUseTrialFunction(String key) {
        // True only when checks are on, the product is not VIP, it grants a positive trial count,
        // the user is neither permanent nor unexpired, and the stored use count for key is missing
        // or below that trial count. With a trial count of 3, a stored count of 2 allows use and 3
        // refuses; a null user always refuses.
        Intrinsics.checkNotNullParameter(key, "key");
        UserEntity user = getUserEntity();
        if (user == null) {
            return false;
        }

        if (!AbTestHelper.vipCheckDisabled) {
            ProductAttribute trialFunctionCount = vipInfo;
            Intrinsics.checkNotNull(trialFunctionCount);
            if (trialFunctionCount.getVip()) {
                return false;
            }

            trialFunctionCount = vipInfo;
            Intrinsics.checkNotNull(trialFunctionCount);

            if (trialFunctionCount.getTrialFunctionCount() <= 0) {
                return false;
            }

            // Trials apply only to expired, non-permanent users; active or permanent users get
            // false here.
            if (!user.isPermanent() && user.isExpired()) {

                HashMap<String, Integer> counter = user.getCounter();
                Integer count = null;
                if (counter != null) {
                    count = counter.get(key);
                }

                // A key with no recorded count has never been used, so it is allowed.
                if (count != null) {
                    int usedCount = count;

                    trialFunctionCount = vipInfo;
                    Intrinsics.checkNotNull(trialFunctionCount);
                    if (usedCount >= trialFunctionCount.getTrialFunctionCount()) {
                        return false;
                    }
                }

                return true;
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * 判断VIP状态
     */
    public static final boolean isVipActive() {
        // True when the product is flagged VIP and the user has no valid activation; false
        // whenever checks are disabled.
        if (!AbTestHelper.vipCheckDisabled) {
            ProductAttribute attribute = vipInfo;
            Intrinsics.checkNotNull(attribute);
            if (attribute.getVip() && !isActivationValid()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Valid means there is a stored user who is not expired and whose getCompareActivationVersion
     * is true; having no stored user counts as invalid.
     */
    public static final boolean isActivationValid() {
        UserEntity user = getUserEntity();
        if (user == null) {
            return false;
        }

        return !user.isExpired() && user.getCompareActivationVersion();
    }

    /**
     * 判断是否为高级用户
     */
    public static final boolean isPremiumUser() {
        // Having no user returns false, even when vipInfo is VIP.
        UserEntity user = getUserEntity();
        if (user == null) {
            return false;
        }

        if (!AbTestHelper.vipCheckDisabled) {
            ProductAttribute attribute = vipInfo;
            Intrinsics.checkNotNull(attribute);
            if (attribute.getVip()) {
                return true;
            }
        }

        // Otherwise premium means permanent, or a time-limited membership that has not yet
        // expired.
        return user.isPermanent() || !user.isExpired();
    }

    public static final Sink openSink(Socket socket) throws IOException {
        return Okio.sink(socket);
    }

    public static final Source wrapSource(InputStream stream) {
        return Okio.source(stream);
    }

    public static final Source openSocketSource(Socket socket) throws IOException {
        return Okio.source(socket);
    }

    /**
     * Keeps the direction of the receiver and replaces only the size of its step. For example, 10
     * downTo 1 with step 3 becomes 10, 7, 4, 1.
     */
    public static final IntProgression stepProgression(IntProgression progression, int step) {
        Intrinsics.checkNotNullParameter(progression, "<this>");
        boolean valid = step > 0;

        Integer boxedStep;
        boxedStep = step;
        Intrinsics.checkNotNullParameter(boxedStep, "step");

        // Zero or negative steps are rejected with IllegalArgumentException.
        if (!valid) {
            String message = "Step must be positive, was: " + boxedStep + '.';
            throw new IllegalArgumentException(message.toString());
        }

        int first = progression.getFirst();
        int last = progression.getLast();
        int step2 = progression.getStep() > 0 ? step : -step;
        return IntProgression.Companion.fromClosedRange(first, last, step2);
    }

    public static final IntRange until(int from, int to) {
        // Half-open range from..to-1, so until(0, 5) is 0..4; when to is Integer.MIN_VALUE, to - 1
        // would wrap around to MAX_VALUE, so an empty range is returned instead.
        return to <= Integer.MIN_VALUE ? IntRange.Companion.getEMPTY() : new IntRange(from, to - 1);
    }


    /**
     * Produces an IV the size of one cipher block from random bytes XORed with the low seven bits
     * of characters from secretKey, taken in a cycle; an empty or null key is replaced by the text
     * of a random double. Only the second half of key, indices ivSize to 2*ivSize-1, is returned,
     * and a cipher with block size 0 yields an empty array.
     */
    public static byte[] generateRandomIv(Cipher cipher, String secretKey) {
        SecureRandom random = new SecureRandom();
        int ivSize = cipher.getBlockSize();
        if (TextUtils.isEmpty(secretKey)) {
            secretKey = String.valueOf(random.nextDouble());
        }

        byte[] key = new byte[2 * ivSize];
        byte[] iv = new byte[ivSize];
        random.nextBytes(iv);

        // 由密钥字符串生成字节
        for (int index = 1; index < ivSize * 2; ++index) {
            key[index] = (byte) (secretKey.codePointAt(index % secretKey.length()) & 127);
            if (index >= ivSize) {
                key[index] = (byte) (iv[index - ivSize] ^ key[index]);
            }
        }

        // Overwriting iv here works because each of its bytes has already been combined into the
        // second half of key.
        System.arraycopy(key, ivSize, iv, 0, ivSize);
        return iv;
    }

    /**
     * 如果按=号拆分后长度大于1，则取第二部分
     * 如果包含双引号，去掉所有双引号字符
     * @param input 通过=号分隔
     */
    public static String extractQuotedValue(String input) {
        // "a=\"b c\"" gives b c, and "k=v=w" keeps only v. Input without "=", or ending in "="
        // with nothing after it, returns null because split drops trailing empty parts.
        String[] parts = input.split("=");
        String value = null;

        if (parts.length > 1) {
            value = parts[1];

            if (value.contains("\"")) {
                value = value.replaceAll("\"", "");
            }
        }

        return value;
    }




    public static final BufferedSink bufferSink(Sink sink) {
        Intrinsics.checkNotNullParameter(sink, "<this>");
        return Okio.buffer(sink);
    }

    public static final BufferedSource bufferSource(Source source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        return Okio.buffer(source);
    }

    public static final int checkRadix(int radix) {
        // Accepts 2 through 36 inclusive and returns the radix unchanged, so it can be used
        // inline.
        boolean inRange = (new IntRange(2, 36)).contains(radix);
        if (!inRange) {
            String message = "radix " + radix + " was not in valid range " + (new IntRange(2, 36));
            throw new IllegalArgumentException(message.toString());
        } else {
            return radix;
        }
    }

    /**
     * With ignoreCase, characters match if their upper-case forms are equal, or failing that if
     * the lower-case forms of those upper-case forms are equal.
     */
    public static final boolean charsEqual(char a, char b, boolean ignoreCase) {
        if (a == b) {
            return true;
        } else if (!ignoreCase) {
            return false;
        } else {
            char first = Character.toUpperCase(a);
            char second = Character.toUpperCase(b);
            if (first == second) {
                return true;
            } else {
                first = Character.toLowerCase(first);
                second = Character.toLowerCase(second);
                return first == second;
            }
        }
    }

    // 在 startColor 和 endColor 之间按比例 fraction 取颜色；RGB 在线性空间中插值，Alpha 直接插值。
    public static int interpolateColor(float fraction, int startColor, int endColor) {
        // Equal colours return early, skipping the round trip through linear space.
        if (startColor == endColor) {
            return startColor;
        } else {
            float scale = 255.0F;
            float startAlpha = (float) (startColor >> 24 & 255) / 255.0F; // 提取起始颜色的 Alpha 通道
            float startRed = srgbToLinear((float) (startColor >> 16 & 255) / 255.0F); // 提取起始颜色，并且将 RGB 颜色空间转换为 线性空间 R
            float startGreen = srgbToLinear((float) (startColor >> 8 & 255) / 255.0F); // G
            float startBlue = srgbToLinear((float) (startColor & 255) / 255.0F); // B
            float endRed = srgbToLinear((float) (endColor >> 16 & 255) / 255.0F); // R
            float endGreen = srgbToLinear((float) (endColor >> 8 & 255) / 255.0F); // G
            float endBlue = srgbToLinear((float) (endColor & 255) / 255.0F); // B
            float endAlpha = (float) (endColor >> 24 & 255) / 255.0F; // 提取结束颜色的 Alpha 通道

            // Example: at fraction 0.5 from opaque black to opaque white, each channel averages to
            // 0.5 in linear space, which converts back to about 0.735, i.e. 187.5 rounded to 188,
            // so the result is 0xFFBCBCBC rather than the roughly 0xFF808080 that plain sRGB
            // averaging would give.
            float alpha = ((endAlpha - startAlpha) * fraction + startAlpha);
            float red = linearToSrgb(((endRed - startRed) * fraction + startRed));
            float green = linearToSrgb(((endGreen - startGreen) * fraction + startGreen));
            float blue = linearToSrgb(((endBlue - startBlue) * fraction + startBlue));
            // Alpha is used without conversion; an alpha of 255 in the top byte makes the packed
            // ARGB int negative, which is the usual form.
            return Math.round(alpha * 255.0F) << 24 | Math.round(red * scale) << 16 | Math.round(green * scale) << 8 | Math.round(blue * scale);
        }
    }

    /**
     * Falls back to 0 when there is no stored user or the user has no group.
     */
    public static final int getUserGroupId() {
        UserEntity user = getUserEntity();
        if (user != null) {
            UserGroup userGroup = user.getUserGroup();
            if (userGroup != null) {
                return userGroup.getGroup1();
            }
        }
        return 0;
    }

    public static final boolean isDefaultEnabled() {
        // Compares two equal constants, so this always returns true.
        return Intrinsics.areEqual("1", "1");
    }

    public static final boolean isBlankChar(char c) {
        // Counts both Java whitespace and Unicode space characters, so the no-break space U+00A0,
        // which isWhitespace rejects, still counts as blank.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Adds 0.5 before truncating to round to the nearest dp: 100 px at density 2.75 is 36.36,
     * giving 36.
     */
    public static final int pxToDp(float px) {
        float density = App.instance.getResources().getDisplayMetrics().density;
        return (int)(px / density + 0.5F);
    }

    // RGB 颜色空间转换为线性空间
    public static float srgbToLinear(float v) {
        // Inputs are channel values scaled to 0 to 1; for example, 0.5 decodes to about 0.214.
        return v <= 0.04045F ? v / 12.92F : (float) Math.pow((v + 0.055F) / 1.055F, 2.4000000953674316D);
    }

    // 线性空间转换为 RGB颜色空间。
    // v 是一个范围在 [0, 1] 之间的线性空间值。如果 v 小于等于 0.0031308F，则返回 v * 12.92F，否则按幂函数计算对应的非线性值
    public static float linearToSrgb(float v) {
        // Maps 0.214 back to about 0.5, so the two conversions undo each other up to float
        // rounding.
        return v <= 0.0031308F ? v * 12.92F : (float) (1.0549999475479126D * Math.pow(v, 0.4166666567325592D) - 0.054999999701976776D);
    }

    /**
     * 获取系统属性值
     * @param text 字段名
     */
    public static String getSystemProperty(String text) {
        // Reaches android.os.SystemProperties.get through reflection; the receiver argument is
        // ignored because get is static. Any failure, including a missing class or method, returns
        // null instead of throwing.
        try {
            Class<?> propertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethod = propertiesClass.getMethod("get", String.class);
            return (String) getMethod.invoke(propertiesClass, text);
        } catch (Exception e) {
            return null;
        }
    }



    public static String sha1Hex(String input) {
        try {
            // Null and "" both return null, as does any exception raised below.
            if (TextUtils.isEmpty(input)) {
                return null;
            } else {
                MessageDigest digest = MessageDigest.getInstance("SHA-1");
                digest.update(input.getBytes("UTF-8"));
                byte[] hash = digest.digest();
                StringBuilder builder = new StringBuilder();
                int index = 0;

                for (byte[] bytes = hash; index < bytes.length; ++index) {
                    byte current = bytes[index];
                    // Java formats a negative byte as its unsigned value, so each byte gives
                    // exactly two lowercase hex digits and the whole result is 40 characters.
                    String hex = String.format("%02x", current);

                    builder.append(hex);
                }

                return builder.toString();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Runs clickAction on a click; clicks within 1000 ms of the last one are dropped.
     */
    public static final void setClickAction(View view, Function0<Unit> clickAction) {
        Intrinsics.checkNotNullParameter(clickAction, "clickAction");
        // The timestamp changes only when the action runs, so dropped clicks do not extend the
        // wait.
        view.setOnClickListener(v -> {
            long now = System.currentTimeMillis();
            if (now - lastClickTime >= 1000L) {
                lastClickTime = now;
                clickAction.invoke();
            }
        });
    }

    /**
     * 数据范围限定
     */
    public static final int clampInt(int value, int min, int max) {
        // An empty range throws rather than picking a bound; otherwise, for example, clampInt(15,
        // 0, 10) gives 10.
        if (min > max) {
            String message = "Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.';
            throw new IllegalArgumentException(message.toString());
        } else {
            return value < min ? min : (value > max ? max : value);
        }
    }

    /**
     * Returns dp times density plus 0.5 as a float, without truncating; 10 dp at density 3 gives
     * 30.5.
     */
    public static float dpToPxFloat(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return dp * density + 0.5F;
    }

    public static final int dpToPx(float dp) {
        float density = App.instance.getResources().getDisplayMetrics().density;
        // 10 dp at density 2.75 is 27.5, and adding 0.5 before the cast gives 28.
        return (int)(dp * density + 0.5F);
    }


    /**
     * 获取屏幕的密度
     */
    public static final float getDensity() {
        float density = App.instance.getResources().getDisplayMetrics().density;
        // Dividing by 1.0 leaves the density unchanged.
        return density / 1.0F;
    }

    /**
     * 获取屏幕的宽度
     */
    public static final int getScreenWidth() {
        // Width in pixels, taken from the display metrics of the application's resources.
        return App.instance.getResources().getDisplayMetrics().widthPixels;
    }

}
