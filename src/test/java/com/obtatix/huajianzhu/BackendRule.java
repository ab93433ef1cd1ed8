package com.obtatix.huajianzhu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.javabean.UserEntity;
import com.obtatix.huajianzhu.utils.SPUitl;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import rx.plugins.RxJavaHooks;

/**
 * Runs the backend stand-in for a test and points the app's setting api.base.url at it.
 */
public class BackendRule extends ExternalResource {
    public BackendServer server;
    /** The requests (work on RxJava's schedulers) scheduled and not yet done. */
    private static AtomicInteger pending = new AtomicInteger();

    @Override
    protected void before() {
        String key = RuntimeEnvironment.getApplication().getString(R.string.api_aes_key);
        server = BackendServer.start(0, key);
        System.setProperty("api.base.url", server.baseUrl());
        AtomicInteger count = pending = new AtomicInteger();
        RxJavaHooks.setOnScheduleAction(action -> {
            count.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    count.decrementAndGet();
                }
            };
        });
    }

    @Override
    protected void after() {
        // Runs what is left on the main looper, among it ButterKnife's re-enabling of clicks
        // after a debounced click, which would otherwise stay off for the next test.
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("api.base.url");
        RxJavaHooks.reset();
        server.stop();
    }

    /** Signs in the seeded user with this phone the way the app keeps a user. */
    public void signIn(String phone) {
        Object user = server.store().find("users", "phone", phone);
        SPUitl.saveLocalUser(new Gson().fromJson(new Gson().toJson(Collections.singletonMap("user", user)), UserEntity.class));
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until every request sent so far, and those their replies send, has had its reply applied. */
    public static void awaitReplies() {
        await(() -> pending.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    public static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
