/*
 * Base for screen tests. Each test starts a fresh mock server, points the app at it, stores token
 * t1 and makes io work synchronous. Helpers then queue JSON answers, read back each request in
 * order, drive clicks and dialog picks, and read texts, visibility and toasts.
 */
package com.mimelia.huishanfus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mimelia.huishanfus.base.BaseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

/** A logged-in user against a MockWebServer; requests run at once, their answers on idle(). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final MockWebServer server = new MockWebServer();

    @Before
    public void logIn() throws Exception {
        ((QueueDispatcher) server.getDispatcher()).setFailFast(true);
        server.start();
        System.setProperty(BaseModel.SERVER, server.url("/").toString());
        // Trampoline runs io work at once on the calling thread, so each request is sent during
        // the click that causes it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // commit writes synchronously, so the token is stored before the first screen sends it.
        MyApplication.sp.edit().putString("login_token", "t1").commit();
    }

    @After
    public void stop() throws Exception {
        // Restores the real schedulers for later tests.
        RxJavaPlugins.reset();
        server.shutdown();
    }

    /** Queues answers, written with ' for ". */
    protected void answer(String... json) {
        // Answers are served in queue order, one per request, so a body cannot hold a literal
        // apostrophe.
        for (String body : json) server.enqueue(new MockResponse().setBody(body.replace('\'', '"')));
    }

    /** The next request as path?form, decoded. */
    protected String sent() throws Exception {
        // Waits up to one second; if no request came, it gets null and the next line throws,
        // failing the test.
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        return request.getPath() + "?" + URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
    }

    /** The next request went to path with each of fields, in any order. */
    protected void assertSent(String path, String... fields) throws Exception {
        String sent = sent();
        assertTrue(sent, sent.startsWith(path + "?"));
        // Padding with & makes each field match only a whole pair: in &token=t1&l=200&, token=t1
        // matches but token=t does not, and store_id= matches an empty value.
        for (String field : fields) assertTrue(sent, ("&" + sent.split("\\?")[1] + "&").contains("&" + field + "&"));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void pick(int row) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
        idle();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The texts of views, joined by spaces. */
    protected static String texts(View... views) {
        StringBuilder all = new StringBuilder();
        // The leading space is cut below, so at least one view must be passed.
        for (View view : views) all.append(' ').append(text(view));
        return all.substring(1);
    }

    protected static void assertShown(boolean shown, View... views) {
        // Only VISIBLE and GONE can pass; an INVISIBLE view fails either way.
        for (View view : views) assertEquals(shown ? View.VISIBLE : View.GONE, view.getVisibility());
    }

    protected static String toast() {
        // Null when no toast has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** From here on, starting a screen that no app handles fails as on a device. */
    protected static void noOtherApps() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }
}
