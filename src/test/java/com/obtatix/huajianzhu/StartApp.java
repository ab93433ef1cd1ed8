package com.obtatix.huajianzhu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The start command (see README): starts the backend stand-in, launches the activity the launcher
 * starts (or -Dstart.activity with -Dstart.extras=key=value,...), lets it load, and writes what
 * the screen shows to target/start/texts.txt and target/start/screen.png. -Dstart.phone signs
 * in a seeded user first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void start() throws Exception {
        String phone = System.getProperty("start.phone", "");
        if (!phone.isEmpty()) {
            backend.signIn(phone);
        }
        // start.activity has no default and must name an activity class.
        Class<?> screen = Class.forName(System.getProperty("start.activity"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Each comma-separated pair splits at its first '=', so uid=M1,a=b=c yields extras uid=M1
        // and a=b=c. Pieces without '=' are skipped, and every value is a String.
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
        // The condition turns true only after three seconds, so await idles the main looper every
        // 20 ms for that long and lets replies arrive.
        long end = System.currentTimeMillis() + 3000;
        BackendRule.await(() -> System.currentTimeMillis() > end);

        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        File dir = new File("target/start");
        dir.mkdirs();
        Files.write(new File(dir, "texts.txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        // The bitmap takes the size of the laid-out decor view, whose screen the qualifiers fix at
        // 360 by 720 dp at xhdpi.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + screen.getSimpleName() + " shows:\n" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
