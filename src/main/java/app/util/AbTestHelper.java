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

import app.text.StringsKt;

import app.coroutine.EmptyState;
import app.coroutine.FallbackExceptionHandler;

import app.provider.Container;
import app.provider.Provider;

import app.helper.ImageLoader;
import app.home.model.ProductAttribute;
import app.home.model.UserGroup;
import app.range.IntProgression;
import app.range.IntRange;
import app.version.VersionInfo;
import app.callback.OnSureCallback;
import app.checks.NullChecks;
import app.context.CoroutineContext;
import app.marker.Marker;
import app.storage.StorageInfo;
import app.oaid.VivoIdProvider;
import app.observer.IdChangeObserver;
import app.view.ViewClickListener;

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

import app.io.BufferedSink;
import app.io.BufferedSource;
import app.io.InputStreamSource;
import app.io.OutputStreamSink;
import app.io.RealBufferedSink;
import app.io.RealBufferedSource;
import app.io.Sink;
import app.io.SocketTimeout;
import app.io.Source;
import app.io.StreamLogging;
import app.io.Timeout;
import app.io.TimeoutSink;
import app.io.TimeoutSource;

/**
 * 用于判断功能是否开启，以及VIP状态检测。
 */
public class AbTestHelper implements Provider {

    public static boolean vipCheckDisabled = true;
    public static VersionInfo settings;
    public static UserEntity cachedUser;
    public static boolean loggedIn;


    public static Method reflectMethod;
    public static String umidCache = "";
    public static ProductAttribute vipInfo;
    public static String oaidCache = "";
    public static String packageTag = "";


    public static boolean oaidInitialized;
    public static boolean logEnabled = true;

    public static final Marker completingAlready = new Marker("COMPLETING_ALREADY", 1);
    public static final Marker completingWaitingChildren = new Marker("COMPLETING_WAITING_CHILDREN", 1);
    public static final Marker completingRetry = new Marker("COMPLETING_RETRY", 1);
    public static final Marker tooLateToCancel = new Marker("TOO_LATE_TO_CANCEL", 1);
    public static final Marker sealedState = new Marker("SEALED", 1);
    public static final EmptyState falseMarker = new EmptyState(false);
    public static final EmptyState trueMarker = new EmptyState(true);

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
                throw new IllegalArgumentException(androidx.appcompat.widget.b_2.a("Unknown DateFormat style: ", nsecWidth));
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
                throw new IllegalArgumentException(androidx.appcompat.widget.b_2.a("Unknown DateFormat style: ", secWidth));
        }

        builder.append(pate2);

        return new SimpleDateFormat(builder.toString(), Locale.US);
    }

    /**
     * 获取用户信息
     */
    public static final UserEntity getUserEntity() {
        UserEntity user = cachedUser;
        if (cachedUser == null) {
            MMKV kv = KvHolder.mmkv;
            UserEntity loaded;
            if (kv != null) {
                loaded = (UserEntity) kv.c(UserEntity.class);
            } else {
                loaded = null;
            }

            user = cachedUser = loaded;
        }

        return user;
    }

    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerError) {
            Throwable toReport;
            if (exception != handlerError) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                ImageLoader.addSuppressedException(wrapped, exception);
                toReport = wrapped;
            } else {
                toReport = exception;
            }

            FallbackExceptionHandler.handle(context, toReport);
            return;
        }

        FallbackExceptionHandler.handle(context, exception);
    }

    public static final boolean isGetsockNameFailure(AssertionError error) {
        Logger logger = StreamLogging.logger;
        Throwable cause = error.getCause();

        boolean result;
        if (cause != null) {
            String message = error.getMessage();
            result = message != null ? StringsKt.contains(message, "getsockname failed") : false;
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
            NullChecks.checkNotNull(attribute);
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
        NullChecks.checkNotNullParameter(key, "key");
        UserEntity user = getUserEntity();
        if (user == null) {
            return false;
        }

        if (!AbTestHelper.vipCheckDisabled) {
            ProductAttribute trialFunctionCount = vipInfo;
            NullChecks.checkNotNull(trialFunctionCount);
            if (trialFunctionCount.getVip()) {
                return false;
            }

            trialFunctionCount = vipInfo;
            NullChecks.checkNotNull(trialFunctionCount);

            if (trialFunctionCount.getTrialFunctionCount() <= 0) {
                return false;
            }

            if (!user.isPermanent() && user.isExpired()) {

                HashMap<String, Integer> counter = user.getCounter();
                Integer count = null;
                if (counter != null) {
                    count = counter.get(key);
                }

                if (count != null) {
                    int usedCount = count;

                    trialFunctionCount = vipInfo;
                    NullChecks.checkNotNull(trialFunctionCount);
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
        if (!AbTestHelper.vipCheckDisabled) {
            ProductAttribute attribute = vipInfo;
            NullChecks.checkNotNull(attribute);
            if (attribute.getVip() && !isActivationValid()) {
                return true;
            }
        }

        return false;
    }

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
        UserEntity user = getUserEntity();
        if (user == null) {
            return false;
        }

        if (!AbTestHelper.vipCheckDisabled) {
            ProductAttribute attribute = vipInfo;
            NullChecks.checkNotNull(attribute);
            if (attribute.getVip()) {
                return true;
            }
        }

        return user.isPermanent() || !user.isExpired();
    }

    public static final Sink openSink(Socket socket) throws IOException {
        Logger logger = StreamLogging.logger;
        SocketTimeout timeout;
        timeout = new SocketTimeout(socket);

        OutputStreamSink sink;
        OutputStream outputStream;
        outputStream = socket.getOutputStream();
        NullChecks.checkNotNullExpressionValue(outputStream, "getOutputStream()");
        sink = new OutputStreamSink(outputStream, timeout);

        return new TimeoutSink(timeout, sink);
    }

    public static final Source wrapSource(InputStream stream) {
        Logger logger = StreamLogging.logger;
        NullChecks.checkNotNullParameter(stream, "<this>");
        return new InputStreamSource(stream, new Timeout());
    }

    public static final Source openSocketSource(Socket socket) throws IOException {
        Logger logger = StreamLogging.logger;

        SocketTimeout timeout;
        timeout = new SocketTimeout(socket);
        InputStream inputStream;

        InputStreamSource source;
        inputStream = socket.getInputStream();
        NullChecks.checkNotNullExpressionValue(inputStream, "getInputStream()");
        source = new InputStreamSource(inputStream, timeout);

        return new TimeoutSource(timeout, source);
    }

    public static final IntProgression stepProgression(IntProgression progression, int step) {
        NullChecks.checkNotNullParameter(progression, "<this>");
        boolean valid = step > 0;

        Integer boxedStep;
        boxedStep = step;
        NullChecks.checkNotNullParameter(boxedStep, "step");

        if (!valid) {
            String message = "Step must be positive, was: " + boxedStep + '.';
            throw new IllegalArgumentException(message.toString());
        }

        int first = progression.first;
        int last = progression.last;
        int step2 = progression.step > 0 ? step : -step;
        return new IntProgression(first, last, step2);
    }

    public static final IntRange until(int from, int to) {
        return to <= Integer.MIN_VALUE ? IntRange.EMPTY : new IntRange(from, to - 1);
    }

    public static String buildSeedString() {
        String seed = new String();

        for (int index = 0; index < 58; index += 4) {
            // 从此字符串中每隔4个字符取一个
            seed = androidx.appcompat.view.a_2.e(seed)
                    .append("idnjfhncnsfuobcnt847y929o449u474w7j3h22aoddc98euk#%&&)*&^%#".charAt(index)).toString();
        }

        return seed;
    }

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
                key[index] = (byte) (key[0] & key[index]);
            }
        }

        System.arraycopy(key, ivSize, iv, 0, ivSize);
        return iv;
    }

    /**
     * 如果按=号拆分后长度大于1，则取第二部分
     * 如果包含双引号，去掉所有双引号字符
     * @param input 通过=号分隔
     */
    public static String extractQuotedValue(String input) {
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

    /**
     * AES 解密十六进制形式的密文
     * @param key 生成密钥的密码
     * @param encryptedHex 十六进制字符串形式的密文，前16个字节为盐；解密结果含不可打印字符时返回 null
     */
    public static String decryptAesHex(String key, String encryptedHex) {
        try {
            PBEKeySpec keySpec = buildKeySpec(key); // 由密码生成密钥规格，只使用其中的密码
            int encryptedBytesLength = encryptedHex.length() / 2;
            byte[] encryptedBytes = new byte[encryptedBytesLength];

            for (int i = 0; i < encryptedBytesLength; ++i) {
                encryptedBytes[i] = Integer.valueOf(encryptedHex.substring(i * 2, i * 2 + 2), 16).byteValue();
            }

            byte[] iv = getDefaultIv();

            byte[] decrypted;

            if (encryptedBytesLength <= 16) {
                decrypted = null;
            } else {
                PBEKeySpec newKey = new PBEKeySpec(
                        keySpec.getPassword(), // 密码
                        Arrays.copyOf(encryptedBytes, 16), // 密文的前16个字节是加密时写入的盐
                        10, // 迭代次数
                        128); // 密钥长度 128 位
                SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1"); // 用于派生密钥。
                byte[] encoded = factory.generateSecret(newKey).getEncoded();
                SecretKeySpec aesKey = new SecretKeySpec(encoded, "AES"); // 用于表示 AES 加密算法的密钥
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, aesKey, new IvParameterSpec(iv)); // 解密模式，密钥和初始化向量（IV）
                // 解密 encryptedBytes 中第16个字节之后的数据
                decrypted = cipher.doFinal(encryptedBytes, 16, encryptedBytesLength - 16);
            }

            if (decrypted == null) {
                throw new Exception();
            } else {
                String text = new String(decrypted);
                byte[] textBytes = text.getBytes();
                boolean printable = true;
                int index = 0;

                for (byte[] bytes = textBytes; index < bytes.length; ++index) {
                    byte current = bytes[index];
                    if ((0 <= current && 31 >= current || current >= 127)) {
                        printable = false;
                        break;
                    }
                }

                String result;
                if (printable) {
                    result = text;
                } else {
                    result = null;
                }

                return result;
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static StorageInfo getStorageInfo() {
        String state = Environment.getExternalStorageState();
        boolean mounted = "mounted".equals(state) || "mounted_ro".equals(state);
        if (mounted) {
            File directory = Environment.getExternalStorageDirectory();
            StorageInfo info = new StorageInfo();
            info.directory = directory;
            StatFs statFs = new StatFs(directory.getAbsolutePath());
            long blockSize = statFs.getBlockSize();
            long blockCount = statFs.getBlockCount();
            long availableBlocks = statFs.getAvailableBlocks();
            info.totalBytes = blockCount * blockSize;
            info.availableBytes = availableBlocks * blockSize;
            return info;
        } else {
            return null;
        }
    }


    public static String getOaid(Context context) {
        VivoIdProvider provider = VivoIdProvider.getInstance(context);
        Objects.requireNonNull(provider);
        String oaid = null;
        if (VivoIdProvider.supported) {
            if (VivoIdProvider.oaid == null) {
                provider.queryId(0, null);
                if (VivoIdProvider.oaidObserver == null) {
                    context = VivoIdProvider.appContext;
                    VivoIdProvider.oaidObserver = new IdChangeObserver(VivoIdProvider.handler, 0, 1);
                    context.getContentResolver().registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"), true, VivoIdProvider.oaidObserver);
                }
            }

            oaid = VivoIdProvider.oaid;
        }

        return oaid;
    }

    public static final BufferedSink bufferSink(Sink sink) {
        NullChecks.checkNotNullParameter(sink, "<this>");
        return new RealBufferedSink(sink);
    }

    public static final BufferedSource bufferSource(Source source) {
        NullChecks.checkNotNullParameter(source, "<this>");
        return new RealBufferedSource(source);
    }

    public static final int checkRadix(int radix) {
        boolean inRange = (new IntRange(2, 36)).contains(radix);
        if (!inRange) {
            String message = "radix " + radix + " was not in valid range " + (new IntRange(2, 36));
            throw new IllegalArgumentException(message.toString());
        } else {
            return radix;
        }
    }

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

            float alpha = androidx.appcompat.graphics.drawable.a_2.b(endAlpha, startAlpha, fraction, startAlpha);
            float red = linearToSrgb(androidx.appcompat.graphics.drawable.a_2.b(endRed, startRed, fraction, startRed));
            float green = linearToSrgb(androidx.appcompat.graphics.drawable.a_2.b(endGreen, startGreen, fraction, startGreen));
            float blue = linearToSrgb(androidx.appcompat.graphics.drawable.a_2.b(endBlue, startBlue, fraction, startBlue));
            return Math.round(alpha * 255.0F) << 24 | Math.round(red * scale) << 16 | Math.round(green * scale) << 8 | Math.round(blue * scale);
        }
    }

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
        return NullChecks.areEqual("1", "1");
    }

    public static final boolean isBlankChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final int pxToDp(float px) {
        float density = App.holder.getApp().getResources().getDisplayMetrics().density;
        return (int)(px / density + 0.5F);
    }

    // RGB 颜色空间转换为线性空间
    public static float srgbToLinear(float v) {
        return v <= 0.04045F ? v / 12.92F : (float) Math.pow((v + 0.055F) / 1.055F, 2.4000000953674316D);
    }

    // 线性空间转换为 RGB颜色空间。
    // v 是一个范围在 [0, 1] 之间的线性空间值。如果 v 小于等于 0.0031308F，则返回 v * 12.92F，否则按幂函数计算对应的非线性值
    public static float linearToSrgb(float v) {
        return v <= 0.0031308F ? v * 12.92F : (float) (1.0549999475479126D * Math.pow(v, 0.4166666567325592D) - 0.054999999701976776D);
    }

    /**
     * 获取系统属性值
     * @param text 字段名
     */
    public static String getSystemProperty(String text) {
        try {
            Class<?> propertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethod = propertiesClass.getMethod("get", String.class);
            return (String) getMethod.invoke(propertiesClass, text);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * AES 加密，返回“盐 + 密文”的十六进制字符串
     * @param key 生成密钥的密码
     * @param encrypted 待加密的文本
     */
    public static String encryptAesHex(String key, String encrypted) {
        try {
            PBEKeySpec keySpec = buildKeySpec(key); // 由密码和盐生成密钥规格
            byte[] plainBytes = encrypted.getBytes();
            byte[] iv = getDefaultIv();
            SecretKeyFactory secretKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            byte[] encoded = secretKey.generateSecret(keySpec).getEncoded();

            SecretKeySpec aesSpec = new SecretKeySpec(encoded, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, aesSpec, new IvParameterSpec(iv)); // 设置加密算法进行加密时的密钥，以及初始化向量（IV）
            byte[] saltBytes = keySpec.getSalt();

            ByteBuffer byteBuffer = ByteBuffer.allocate(saltBytes.length + cipher.getOutputSize(plainBytes.length));
            byteBuffer.put(saltBytes);
            cipher.doFinal(ByteBuffer.wrap(plainBytes), byteBuffer);
            byte[] encryptedBytes = byteBuffer.array();

            String hexString;

            if (encryptedBytes == null) {
                hexString = "";
            } else {
                StringBuffer hexBuffer = new StringBuffer(2 * encryptedBytes.length); // 16进制的字符串
                String hexDigits = "0123456789ABCDEF";

                for (int i = 0; i < encryptedBytes.length; ++i) {
                    byte currentByte = encryptedBytes[i];
                    hexBuffer.append(hexDigits.charAt((currentByte >> 4) & 15));
                    hexBuffer.append(hexDigits.charAt(currentByte & 15));
                }

                hexString = hexBuffer.toString();
            }
            return hexString;
        } catch (Exception e) {
            return null;
        }
    }

    public static PBEKeySpec buildKeySpec(String key) throws UnsupportedEncodingException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        String className = new String(NullChecks.decode("amF2YS5zZWN1cml0eS5TZWN1cmVSYW5kb20="));
        Class<?> loadedClass = Class.forName(className);
        Object instance = loadedClass.newInstance();
        byte[] salt = new byte[16];
        final String methodName = "nextBytes";
        Method fillMethod = loadedClass.getMethod(methodName, salt.getClass());
        fillMethod.setAccessible(true);
        fillMethod.invoke(instance, salt);

        // 由密码和盐生成 PBEKeySpec 实例
        PBEKeySpec keySpec = new PBEKeySpec(
                key.toCharArray(), // 密码
                salt, // 盐
                10, // 迭代次数
                128 // 密钥长度
        );
        return keySpec;
    }

    public static synchronized void storeUmid(Context context, String value) {
        if (!NullChecks.isEmpty("xxxwww_v2") && !NullChecks.isEmpty("umidtk") && context != null) {
            try {
                value = encryptAesHex(buildSeedString(), value);
                HashMap<String, String> data = new HashMap<>();
                data.put("umidtk", value);
                PrefsStore.save(context, "xxxwww_v2", data);
            } catch (Throwable ignored) {
            }
        }
    }

    public static String sha1Hex(String input) {
        try {
            if (NullChecks.isEmpty(input)) {
                return null;
            } else {
                MessageDigest digest = MessageDigest.getInstance("SHA-1");
                digest.update(input.getBytes("UTF-8"));
                byte[] hash = digest.digest();
                StringBuilder builder = new StringBuilder();
                int index = 0;

                for (byte[] bytes = hash; index < bytes.length; ++index) {
                    byte current = bytes[index];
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
     * 获取初始化向量（IV）：取字符串中偶数位置的字符并解码为字节数组，作为加密的IV使用
     */
    public static byte[] getDefaultIv() {
        try {
            StringBuilder builder = new StringBuilder();

            for (int index = 0; index < 48; index += 2) {
                builder.append("AsAgAtA5A6AdAgABABACADAfAsAdAfAsAgAaAgA3A5A6=8=0".charAt(index));
            }

            return NullChecks.decode(builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final void setClickAction(View view, OnSureCallback clickAction) {
        NullChecks.checkNotNullParameter(clickAction, "clickAction");
        view.setOnClickListener(new ViewClickListener(view, clickAction, 1));
    }

    /**
     * 数据范围限定
     */
    public static final int clampInt(int value, int min, int max) {
        if (min > max) {
            String message = "Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.';
            throw new IllegalArgumentException(message.toString());
        } else {
            return value < min ? min : (value > max ? max : value);
        }
    }

    public static float dpToPxFloat(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return dp * density + 0.5F;
    }

    public static final int dpToPx(float dp) {
        float density = App.holder.getApp().getResources().getDisplayMetrics().density;
        return (int)(dp * density + 0.5F);
    }

    @Override
    public Object provide() {
        return new Container<>();
    }

    /**
     * 获取屏幕的密度
     */
    public static final float getDensity() {
        float density = App.holder.getApp().getResources().getDisplayMetrics().density;
        return density / 1.0F;
    }

    /**
     * 获取屏幕的宽度
     */
    public static final int getScreenWidth() {
        return App.holder.getApp().getResources().getDisplayMetrics().widthPixels;
    }

}
