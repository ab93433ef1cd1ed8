/*
 * Downloads an image over HTTP and decodes it into a Bitmap, and shrinks a Bitmap into a small
 * compressed thumbnail as raw bytes or Base64 text. The download entry starts a recursive request
 * chain that follows 301 and 302 responses by hand, copies the body into memory, then checks and
 * decodes it in two passes. Both static thumbnail methods fit the image inside 128 by 128 keeping
 * its aspect ratio, write PNG, and fall back to lower and lower JPEG quality while the output
 * exceeds 32 KB. Download failures caught as exceptions are logged and give a null result.
 */
package com.obtatix.huajianzhu.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

public class ImageUtils {
    private static final String TAG = "NetToBitmap";
    /**
     * Because the count is checked on entry, at most two redirects are followed: the request
     * reached after a third redirect is refused before any connection opens.
     */
    private static final int MAX_REDIRECT_COUNT = 3; // 最大重定向次数

    /**
     * 从网络 URL 获取 Bitmap，支持重定向
     *
     * @param imgUrl 图片 URL
     * @return Bitmap 或 null（失败时）
     */
    public Bitmap netToLocalBitmap(String imgUrl) {
        return netToLocalBitmapWithRedirect(imgUrl, 0);
    }

    /**
     * 带重定向计数的网络图片请求
     *
     * @param imgUrl 图片 URL
     * @param redirectCount 当前重定向次数
     * @return Bitmap 或 null（失败时）
     */
    private Bitmap netToLocalBitmapWithRedirect(String imgUrl, int redirectCount) {
        if (redirectCount >= MAX_REDIRECT_COUNT) {
            Log.e(TAG, "重定向次数超过限制（" + MAX_REDIRECT_COUNT + "次），URL：" + imgUrl);
            return null;
        }

        URL url = null;
        HttpURLConnection conn = null;
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        Bitmap bitmap = null;
        ByteArrayOutputStream dataStream = null;

        try {
            // 验证 URL 格式
            if (TextUtils.isEmpty(imgUrl) || !imgUrl.startsWith("http")) {
                Log.e(TAG, "URL 无效：" + imgUrl);
                return null;
            }

            url = new URL(imgUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            // Redirects are followed manually so each hop is counted against the limit and checked
            // again by the prefix test above.
            conn.setInstanceFollowRedirects(false); // 禁用自动重定向
            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Android)"); // 模拟浏览器请求

            int responseCode = conn.getResponseCode();
            Log.d(TAG, "请求 URL：" + imgUrl + "，响应码：" + responseCode);

            // 检查是否为重定向
            if (responseCode == HttpURLConnection.HTTP_MOVED_PERM ||
                    responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                String newUrl = conn.getHeaderField("Location");
                Log.d(TAG, "重定向：" + imgUrl + " -> " + newUrl);
                // This frame's finally block runs only after the nested request returns, so the
                // redirecting connection stays open until then. Only 301 and 302 count as
                // redirects; any other 3xx status falls to the non-200 failure branch.
                return netToLocalBitmapWithRedirect(newUrl, redirectCount + 1); // 递归处理
            }

            if (responseCode != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "网络请求失败：响应码 " + responseCode + "，URL：" + imgUrl);
                return null;
            }

            // 获取输入流并读取数据
            in = new BufferedInputStream(conn.getInputStream(), 1024);
            dataStream = new ByteArrayOutputStream();
            out = new BufferedOutputStream(dataStream, 1024);
            copy(in, out);
            out.flush();

            byte[] data = dataStream.toByteArray();
            Log.d(TAG, "读取图片数据长度：" + data.length + " 字节");

            // 检查数据长度是否有效
            if (data == null || data.length < 10) {
                Log.e(TAG, "无效图片数据，长度过短");
                return null;
            }

            bitmap = decodeBitmap(data);
            Log.d(TAG, "解码结果：" + (bitmap != null ? "成功" : "失败"));

        } catch (MalformedURLException e) {
            Log.e(TAG, "URL 格式错误：" + imgUrl, e);
        } catch (SocketTimeoutException e) {
            Log.e(TAG, "网络超时：" + imgUrl, e);
        } catch (IOException e) {
            Log.e(TAG, "IO 异常：" + imgUrl, e);
        } catch (Exception e) {
            Log.e(TAG, "未知异常：" + imgUrl, e);
        } finally {
            // Runs on every exit, including the early returns and the redirect return above,
            // closing the streams before disconnecting.
            try {
                if (out != null) out.close();
                if (dataStream != null) dataStream.close();
                if (in != null) in.close();
                if (conn != null) conn.disconnect();
            } catch (IOException e) {
                Log.w(TAG, "关闭资源失败", e);
            }
        }
        return bitmap;
    }

    /**
     * 生成微信缩略图，返回字节数组格式
     *
     * @param bitmap 原始图片
     * @return 缩略图字节数组
     */
    public static byte[] generateWeChatThumbByte(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return new byte[0];
        }

        int maxThumbSize = 128;  // 缩略图最大边长
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 计算保持比例的缩放后尺寸
        float scale = Math.min((float) maxThumbSize / width, (float) maxThumbSize / height);
        int targetWidth = (int) (width * scale);
        int targetHeight = (int) (height * scale);

        // 创建新的目标尺寸Bitmap
        Bitmap thumbBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(thumbBitmap);

        // 绘制缩放后的图像（保持宽高比）
        RectF targetRect = new RectF(0, 0, targetWidth, targetHeight);
        canvas.drawBitmap(bitmap, null, targetRect, null);

        // 关键：将Bitmap转换为字节数组并控制质量
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int quality = 100;
        // The first attempt is lossless PNG; the loop below switches to JPEG only if that PNG is
        // larger than 32768 bytes.
        thumbBitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream);

        // 超过 32KB 时循环降低质量重新压缩
        while (outputStream.toByteArray().length > 32768 && quality > 10) {
            quality -= 10;
            outputStream.reset();
            thumbBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        }

        byte[] result = outputStream.toByteArray();
        // Only the thumbnail created above is recycled, and the caller's bitmap is not touched.
        if (!thumbBitmap.isRecycled()) {
            thumbBitmap.recycle();
        }

        return result;
    }

    /**
     * 生成微信缩略图
     *
     * @param bitmap 原始图片
     * @return Base64编码的缩略图数据
     */
    public static String generateWeChatThumbnail(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return "";
        }

        int maxThumbSize = 128;  // 缩略图最大尺寸 128x128
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 计算缩放比例
        float scale = Math.min(
                (float) maxThumbSize / width,
                (float) maxThumbSize / height
        );

        int targetWidth = (int) (width * scale);
        int targetHeight = (int) (height * scale);

        // 创建缩略图
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(
                bitmap,
                targetWidth,
                targetHeight,
                true
        );

        // 将Bitmap转换为Base64数据
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int quality = 100;
        thumbBitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream);

        // 超过 32KB 时循环降低质量重新压缩
        while (outputStream.toByteArray().length > 32 * 1024 && quality > 10) {
            quality -= 10;
            outputStream.reset();
            thumbBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        }

        // NO_WRAP keeps the Base64 output on a single line with no line breaks.
        String thumbData = android.util.Base64.encodeToString(
                outputStream.toByteArray(),
                android.util.Base64.NO_WRAP
        );

        // 释放资源
        if (!thumbBitmap.isRecycled()) {
            thumbBitmap.recycle();
        }

        return thumbData;
    }

    /**
     * 复制输入流到输出流
     */
    private void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 1024-byte chunks until end of stream; neither stream is flushed or closed
        // here, since the caller does both.
        byte[] b = new byte[1024];
        int read;
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }

    /**
     * 解码 Bitmap，添加图片格式校验
     */
    private Bitmap decodeBitmap(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the header: it allocates no pixels but fills outMimeType,
        // outWidth and outHeight, which decide whether the full decode is tried.
        options.inJustDecodeBounds = true; // 先获取图片尺寸和格式
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        Log.d(TAG, "图片格式：" + options.outMimeType + "，宽高：" + options.outWidth + "x" + options.outHeight);

        if (options.outMimeType == null || !options.outMimeType.startsWith("image/") ||
                options.outWidth <= 0 || options.outHeight <= 0) {
            Log.e(TAG, "不支持的图片格式或无效宽高：" + options.outMimeType);
            return null;
        }

        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inDither = true;
        // With inScaled false the decoded size matches the encoded size, with no density scaling.
        options.inScaled = false;
        try {
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "解码内存溢出，尝试缩小图片", e);
            // inSampleSize 2 decodes at half width and half height, about a quarter of the pixel
            // memory.
            options.inSampleSize = 2; // 降采样重试
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        }
    }
}
