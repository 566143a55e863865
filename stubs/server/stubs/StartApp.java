/*
 * The program's start, as the phone starts it, for a person to try it here (README: "Start").
 * It starts the API, object store and chat stand-ins on loopback and points the app's settings at
 * them; Robolectric then runs the manifest's Application and its launcher activity, lets the main
 * looper and the clock run, prints the texts each screen shows and saves a PNG of it under
 * target/. As a person would, it agrees to the terms on the guide and taps its start button; with
 * -Dshop.login=PHONE it also asks for the SMS code, reads it from the API stand-in's log and logs in.
 * It is the host's part only: no test.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evravex.atongmu.commonlibrary.net.RetrofitHelper;
import com.evravex.atongmu.commonlibrary.oss.OssUtil;
import com.weltazo.shop.Ui;
import com.weltazo.shop.activity.SellerAudioListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kymjs.chat.chat.service.MessageService;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp {

    private int shot;

    @Test
    public void start() throws Exception {
        ApiServer api = ApiServer.start();
        OssServer oss = OssServer.start();
        ChatServer chat = ChatServer.start(api);
        System.setProperty(RetrofitHelper.API_URL_SETTING, api.url());
        System.setProperty(OssUtil.OSS_URL_SETTING, oss.url());
        System.setProperty(MessageService.CHAT_URL_SETTING, chat.url());
        System.setProperty(SellerAudioListActivity.MUSIC_URL_SETTING, api.url());
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity screen = next(start(launch));
            show(screen);

            Dialog agreement = ShadowDialog.getLatestDialog();
            if (agreement != null && agreement.isShowing()) {
                tap(agreement.getWindow().getDecorView(), "同意");
            }
            ViewPager pages = find(screen.getWindow().getDecorView(), ViewPager.class);
            if (pages != null) {
                pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                tap(screen.getWindow().getDecorView(), "立即体验");
                screen = next(screen);
                show(screen);
            }

            String phone = System.getProperty("shop.login");
            if (phone != null && !phone.isEmpty()) {
                View login = screen.getWindow().getDecorView();
                List<View> fields = new java.util.ArrayList<>();
                collect(login, EditText.class, fields);
                ((EditText) fields.get(0)).setText(phone);
                tap(login, "获取验证码");
                String code = waitForCode(api, phone);
                ((EditText) fields.get(1)).setText(code);
                View agree = login.findViewById(com.weltazo.shop.R.id.login_check_agree);
                if (!agree.isSelected()) {
                    tap(login, "我已阅读并同意");
                }
                tap(login, "登录");
                screen = next(screen);
                show(screen);
            }
        } finally {
            chat.stop();
            oss.stop();
            api.stop();
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the looper and the clock until the screen hands over to the next one (10 s at most). */
    private static Activity next(Activity screen) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle(200);
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started != null && started.getComponent() != null
                    && Activity.class.isAssignableFrom(Class.forName(started.getComponent().getClassName()))) {
                return start(started);
            }
            if (!screen.isFinishing()) {
                return screen;
            }
        }
        return screen;
    }

    private static void idle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String waitForCode(ApiServer api, String phone) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle(100);
            for (String line : api.log()) {
                if (line.startsWith("SMS code for " + phone + ": ")) {
                    return line.substring(line.lastIndexOf(' ') + 1);
                }
            }
        }
        throw new IllegalStateException("no SMS code for " + phone + " (see the [api] log)");
    }

    /** Prints the texts the screen and its dialog show, and saves the screen as a PNG. */
    private void show(Activity screen) throws Exception {
        idle(500);
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName());
        print(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog");
            print(dialog.getWindow().getDecorView());
        }
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        String file = "target/screen-" + (++shot) + "-" + screen.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void tap(View root, String text) throws InterruptedException {
        View target = Ui.findText(root, text);
        if (target == null) {
            throw new IllegalStateException("nothing reads \"" + text + "\"");
        }
        target.performClick();
        idle(100);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        List<View> found = new java.util.ArrayList<>();
        collect(view, type, found);
        return found.isEmpty() ? null : type.cast(found.get(0));
    }

    private static void collect(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
