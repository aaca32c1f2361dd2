package com.sankuai.titans.adapter.base.white;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.sankuai.titans.adapter.base.white.state.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A page is checked for a blank screen from a screenshot: a plain page is reported white, a page
 * with drawn content is not.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WhiteScreenCheckerTest {
    @After
    public void stopKoin() {
        org.koin.core.context.DefaultContextExtKt.stopKoin();
        // This test's own sandbox (native graphics) installed its Snare; the other tests' one returns.
        Thread.setDefaultUncaughtExceptionHandler(com.meituan.snare.Snare.INSTANCE.previousHandler);
    }

    @Test
    public void blankPageIsReportedWhite() throws Exception {
        View blank = new View(org.robolectric.RuntimeEnvironment.getApplication());
        // A plain white background must count as white, while a red-to-blue gradient counts as
        // drawn content.
        blank.setBackgroundColor(Color.WHITE);
        assertEquals(Boolean.TRUE, check(blank));
        View drawn = new View(org.robolectric.RuntimeEnvironment.getApplication());
        drawn.setBackground(new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.RED, Color.BLUE}));
        assertEquals(Boolean.FALSE, check(drawn));
    }

    /**
     * Each check gets a fresh activity. The class's native graphics mode makes the screenshot hold
     * the real drawn pixels.
     */
    private Object check(View content) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(content);
        final AtomicReference<Map<String, Object>> finish = new AtomicReference<>();
        final DefaultLogger logger = new DefaultLogger() {
            @Override
            public void report(String tag, double value, Map<String, Object> tags) {
                // Only the finish report carries the result. Every other report is ignored.
                if (Constants.KEY_FINISH.equals(tags.get(Constants.TYPE_REPORT))) finish.set(tags);
            }
        };
        WhiteScreenChecker checker = new WhiteScreenChecker(new WeakReference<>(activity), new CheckerStrategy() {
            @Override
            public void executeOnUIThread(Runnable task) {
                // Tasks are posted to the main looper, so they run only when the loop below idles
                // it.
                new Handler(Looper.getMainLooper()).post(task);
            }

            @Override
            public ILogger getLoggerInstance() {
                return logger;
            }

            @Override
            public long delayMillis() {
                // A 10 ms delay lets the check start within the first idle rounds. The 60000 ms
                // timeout is far beyond the loop's span of about 4 seconds of clock.
                return 10;
            }

            @Override
            public long idleTimeoutMillis() {
                return 60000;
            }
        });
        checker.start();
        // Up to 200 rounds, each moving the clock 20 ms. If no finish report comes, the next line
        // throws NullPointerException.
        for (int i = 0; i < 200 && finish.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(10);
        }
        return finish.get().get(Constants.IS_WHITE_SCREEN);
    }
}
