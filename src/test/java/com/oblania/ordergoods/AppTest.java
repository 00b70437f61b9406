package com.oblania.ordergoods;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblania.ordergoods.szx.component.Helper;
import com.oblania.ordergoods.szx.component.PayHelper;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.main.CartFra;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.vo.SupplierVo;
import com.oblania.ordergoods.szx.vo.UserVo;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in server runs in-process on a free localhost port and Api points
 * at it; screens are started as the app starts them, and the activities they start are followed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static int port;
    /** RxJava tasks running now, and those scheduled (for at most three seconds) that have not run yet. */
    private static final AtomicInteger RUNNING = new AtomicInteger();
    private static final Map<Runnable, Long> PENDING = new ConcurrentHashMap<>();

    static {
        RxJavaPlugins.setScheduleHandler(task -> {
            Runnable[] wrapper = new Runnable[1];
            wrapper[0] = () -> {
                PENDING.remove(wrapper[0]);
                RUNNING.incrementAndGet();
                try {
                    task.run();
                } finally {
                    RUNNING.decrementAndGet();
                }
            };
            PENDING.put(wrapper[0], System.currentTimeMillis());
            return wrapper[0];
        });
    }

    /** A request or its reply is on its way; a task disposed before it ran stops counting after 3 s. */
    private static boolean busy() {
        long now = System.currentTimeMillis();
        PENDING.values().removeIf(at -> now - at > 3000);
        return RUNNING.get() > 0 || !PENDING.isEmpty();
    }

    protected final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        if (port == 0) port = server.Server.start(0);
        server.Server.reset();
        Api.localUrl = "http://127.0.0.1:" + port + "/";
        UserModel.setSuppliers(new ArrayList<>());
        UserModel.setSupplierPosition(0);
        UserModel.setUser(new UserVo());
        PayHelper.isPaying = false;
        CartFra.tempBundle.clear();
    }

    /** ButterKnife's clicks re-enable themselves through the looper; a test ending before that would leave them off. */
    @Before
    public void enableClicks() throws Exception {
        java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> c : screens) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    /** Chooses the seeded supplier and logs in with the seeded account as the app's silent login does. */
    protected void signIn() throws Exception {
        SupplierVo supplier = new SupplierVo();
        supplier.setSupplierId("1001");
        supplier.setServiceUrl(Api.localUrl);
        supplier.setFUserName("13800138000");
        supplier.setFPassword("123456");
        supplier.setFRemainPwd(1);
        UserModel.getSuppliers().add(supplier);
        Helper.checkLogin(supplier);
        for (int i = 0; i < 40 && !UserModel.isLogin(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        shadowOf(app()).clearNextStartedActivities();
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the screen for the intent and lets it settle. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) throws Exception {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        screens.add(c);
        settle();
        return c.get();
    }

    /**
     * Runs the main looper, moving its clock on (at least 1.5 s, for delayed posts), until no request is
     * on its way (RxJava tasks counted below) and nothing is due now; then opens what was started.
     */
    protected Activity settle() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        for (int i = 0, quiet = 0; (i < 15 || quiet < 3) && System.currentTimeMillis() < end; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            quiet = !busy() && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) start(next);
        return front();
    }

    /** The newest screen that has not finished. */
    protected Activity front() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isFinishing()) return screens.get(i).get();
        }
        return null;
    }

    protected void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Starts the screen that a starter (a screen's static action(..., context)) asks for, and lets it settle. */
    protected <T extends Activity> T startBy(java.util.function.Consumer<android.content.Context> starter) throws Exception {
        Intent[] asked = new Intent[1];
        starter.accept(new android.content.ContextWrapper(app()) {
            @Override
            public void startActivity(Intent intent) {
                asked[0] = intent;
            }
        });
        return start(asked[0]);
    }

    /** Hands a finished screen's result to the screen that started it for a result, as the system does. */
    protected void deliverResult(Activity from, Activity to) throws Exception {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    /** The view of the newest window that is not a screen (a popup window), or null. */
    protected static View popup() {
        String[] names = android.view.WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = names.length - 1; i >= 0; i--) {
            View v = android.view.WindowManagerGlobal.getInstance().getRootView(names[i]);
            if (v.getClass().getName().contains("Popup")) return v;
        }
        return null;
    }

    /** The texts shown on the screen, in layout order. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
        }
    }
}
