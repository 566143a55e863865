package com.weltazo.shop;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** What a person does on the screen, for the tests. */
public final class Ui {

    private Ui() {
    }

    /** Taps the view and lets the main looper run (ButterKnife ignores a second tap in the same frame). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The row view at position, after laying the list out on a phone-sized screen. */
    public static View row(RecyclerView list, int position) {
        layOut(list);
        // Scrolling and then laying out again gives the row a view holder even when it started off
        // screen.
        list.scrollToPosition(position);
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays the view out on a phone-sized screen, where a finger can reach all of it. */
    public static void layOut(View view) {
        // The exact 1080 by 1920 specs give the view a fixed phone size, unlike measure(0, 0).
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** A finger pulling the view up from its middle by half a screen. */
    public static void dragUp(View view) {
        drag(view, 1000, 100);
    }

    /** A finger pulling the view down by half a screen, as for a refresh. */
    public static void dragDown(View view) {
        drag(view, 100, 1000);
    }

    private static void drag(View view, int fromY, int toY) {
        long now = android.os.SystemClock.uptimeMillis();
        // Down, a move 50 ms later, then up after another 50 ms, all at x 100. Going from y 1000
        // to 100 covers 900 px, about half the 1920 height.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, 100, toY, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the positive button of the alert dialog shown last. */
    public static void confirm() {
        click(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE));
    }

    /** Shows the fragment in an activity, as a tab of the main screen; returns that activity. */
    public static androidx.appcompat.app.AppCompatActivity show(androidx.fragment.app.Fragment fragment) {
        androidx.appcompat.app.AppCompatActivity host = launch(androidx.appcompat.app.AppCompatActivity.class, null);
        // commitNow attaches the fragment before show returns, so its views exist at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** The content of the pop-up window shown last. */
    public static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    /**
     * A depth-first search that returns the first TextView whose whole text equals text, or null.
     */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The person allows what the activity asked for last, and Android hands the answer to it. */
    public static void allowAsked(Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // The activity's callback is called directly with every permission granted, as Android
        // would do after the dialog.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that from started last. */
    public static Intent started(Activity from) {
        ShadowActivity.IntentForResult forResult = shadowOf(from).getNextStartedActivityForResult();
        // An activity started for a result is checked first, then a plain start.
        return forResult != null ? forResult.intent : shadowOf(from).getNextStartedActivity();
    }

    /**
     * Static, so controllers pile up across tests until closeAll clears them.
     */
    private static final List<ActivityController<?>> launched = new ArrayList<>();

    /** Starts the activity, to be destroyed by closeAll. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    /** Destroys what launch started, as leaving the screens does (receivers unregister then). */
    public static void closeAll() {
        for (ActivityController<?> controller : launched) {
            // Pause, stop, then destroy, in the order Android leaves a screen, so onPause and
            // onStop run too.
            controller.pause().stop().destroy();
        }
        launched.clear();
    }

    /** Starts, as the phone would, the activity that from started last. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = started(from);
        // If a different activity was started, this fails and names it.
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return launch(type, intent);
    }

    /** Hands the finished activity's result back to from. */
    public static void returnResult(Activity from, Activity finished) {
        ShadowActivity shadow = shadowOf(finished);
        // finished's own intent is the request it was started with, and the result is handed back
        // against it.
        shadowOf(from).receiveResult(finished.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the activity that from started last with a result, as the screen it started would. */
    public static void answer(Activity from, int resultCode, Intent data) {
        shadowOf(from).receiveResult(started(from), resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
