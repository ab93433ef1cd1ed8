/*
 * Checks that ImageUtils.generateWeChatThumbByte returns at most 32768 bytes (32 × 1024) for a 256
 * by 256 picture of random pixels.
 */
package com.obtatix.huajianzhu.utils;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilsTest {
    @Test
    public void theShareThumbnailOfADetailedPictureFitsIn32KB() {
        Bitmap picture = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int x = 0; x < 256; x++) {
            for (int y = 0; y < 256; y++) {
                // Seed 1 gives the same noise each run, and the OR with 0xFF000000 makes every
                // pixel opaque.
                picture.setPixel(x, y, 0xFF000000 | random.nextInt(0x1000000));
            }
        }
        assertTrue(ImageUtils.generateWeChatThumbByte(picture).length <= 32768);
    }
}
