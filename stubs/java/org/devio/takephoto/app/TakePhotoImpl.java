// Stands in for the TakePhoto library's picker: camera and gallery are devices, so each pick writes a small
// solid-colour PNG into the cache dir and hands it back to the host on the main thread.
package org.devio.takephoto.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class TakePhotoImpl implements TakePhoto {
    private final Context context;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;

    TakePhotoImpl(Context context, TakeResultListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    /**
     * limit is ignored and at most one image comes back, whereas the library opens a picker that
     * allows up to limit images.
     */
    @Override
    public void onPickMultiple(int limit) {
        deliver(TImage.FromType.OTHER);
    }

    /**
     * outPutUri is ignored and the picture goes to the cache dir, whereas the library writes the
     * capture to that Uri.
     */
    @Override
    public void onPickFromCapture(Uri outPutUri) {
        deliver(TImage.FromType.CAMERA);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    /**
     * The options are dropped, so the own-gallery choice has no effect.
     */
    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
    }

    private void deliver(TImage.FromType fromType) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TImage image;
            try {
                image = TImage.of(writePicture(), fromType);
                if (compressConfig != null) {
                    image.setCompressPath(compress(image.getOriginalPath(), compressConfig));
                }
            } catch (IOException e) {
                listener.takeFail(TResult.of(null), e.toString());
                return;
            }
            listener.takeSuccess(TResult.of(image));
        });
    }

    private String writePicture() throws IOException {
        File dir = new File(context.getCacheDir(), "takephoto");
        dir.mkdirs();
        File file = File.createTempFile("pick_", ".png", dir);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x3A, 0x8F, 0xD9));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private String compress(String path, CompressConfig config) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > config.getMaxPixel()) {
            float scale = config.getMaxPixel() / (float) longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > config.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File file = new File(new File(path).getParentFile(), "compress_" + new File(path).getName().replace(".png", ".jpg"));
        try (OutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        }
        return file.getAbsolutePath();
    }
}
