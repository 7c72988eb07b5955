/*
 * Runs the real MainActivity under Robolectric as a scripted session that system properties
 * control: the backend URL, a comma-separated list of steps and an optional screenshot path. When
 * no base URL is set, it starts a local stub.BackendServer. Each step finds a view by resource
 * name, in a showing dialog first, then clicks it or types into it, and the main looper and
 * background threads settle after each step. At the end it prints the visible view trees of the
 * showing dialogs and then of the activity. It can also draw the decor view into a PNG, which has
 * real pixels because of the native graphics mode.
 */
package com.tech.onh;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Not a unit test (surefire ignores the name): the app "session" that RunApp starts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppSession {
    @Test
    public void run() throws Exception {
        // The app talks to the backend stand-in on this machine unless -Donh.baseUrl names another server.
        stub.BackendServer backend = null;
        // Port 0 lets the server take any free port, and the property is set before the activity
        // is built so the app reads the local server's URL.
        if (System.getProperty("onh.baseUrl", "").isEmpty()) {
            backend = stub.BackendServer.start(0);
            System.setProperty("onh.baseUrl", backend.baseUrl());
        }
        // setup() runs create, start and resume, and visible() attaches the window so views report
        // as shown and can be clicked.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Fifty rounds advance the looper by 10 s of simulated time and sleep 2.5 s of real time,
        // which is enough for the first screen's start-up work.
        settle(50);
        // Steps: "id" clicks a view, "id#n" clicks the n-th child of a list, "id=text" types text;
        // "@otp" (or "@otpN", its N-th digit) stands for the stand-in's OTP for the last number typed.
        String phone = "";
        // An unset property splits into one empty string, which the next line skips, so the
        // session then only dumps the start screen; a trailing comma is skipped the same way.
        for (String step : System.getProperty("app.clicks", "").split(",")) {
            if (step.isEmpty()) continue;
            // The limit of 2 splits only at the first '=' or '#', so typed text may itself contain
            // those characters, e.g. "note=a=b" types "a=b" into view "note".
            String[] parts = step.split("[=#]", 2);
            // getIdentifier turns the step's name into the app's resource id, and find looks in
            // showing dialogs before the activity.
            View view = find(activity, activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName()));
            System.out.println("step " + step);
            if (step.contains("=")) {
                String text = parts[1];
                // "@otp" types the whole code, and "@otpN" types the N-th character counted from
                // 1, e.g. "@otp3" on "4821" takes substring(2, 3), which is "2". Any other
                // ten-digit text is remembered as the phone whose code later steps ask for.
                if (text.startsWith("@otp")) {
                    String otp = backend.otp(phone);
                    text = text.length() > 4 ? otp.substring(Integer.parseInt(text.substring(4)) - 1, Integer.parseInt(text.substring(4))) : otp;
                } else if (text.matches("\\d{10}")) phone = text;
                ((TextView) view).setText(text);
            } else if (step.contains("#")) {
                ((ViewGroup) view).getChildAt(Integer.parseInt(parts[1])).performClick();
            } else {
                view.performClick();
            }
            // Each step gets 2 s of looper time so that navigation, dialogs and replies from the
            // server land before the next lookup.
            settle(10);
        }
        // Dialogs are printed before the activity so that any sheet on top appears first in the
        // output.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) dump(dialog.getWindow().getDecorView(), 0);
        }
        View root = activity.getWindow().getDecorView();
        dump(root, 0);
        String png = System.getProperty("app.screenshot");
        if (png != null) {
            // The window is measured and laid out at exactly 1080x1920 so drawing has a known size
            // that matches the bitmap.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                         View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bmp = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            try (FileOutputStream out = new FileOutputStream(png)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
            System.out.println("screenshot -> " + png);
        }
    }

    /**
     * Each round runs the main-looper tasks that are due within 200 ms of simulated time, then
     * sleeps 50 ms of real time so network threads can post their results for the next round.
     */
    private static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** The view with this id in the activity or in a dialog or sheet on top of it. */
    private static View find(MainActivity activity, int id) {
        // Dialogs are checked first so that an id present both in a sheet and under the activity
        // resolves to the sheet the user would see.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            View view = dialog.isShowing() ? dialog.findViewById(id) : null;
            if (view != null) return view;
        }
        return activity.findViewById(id);
    }

    /**
     * A view that is not VISIBLE is skipped together with its whole subtree; children are indented
     * two spaces deeper than their parent.
     */
    private static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Views without an id have -1, so only positive ids are looked up by name.
        String id = v.getId() > 0 ? safeName(v) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1);
    }

    private static String safeName(View v) {
        // Ids made at runtime have no resource entry, and the lookup throws, so such views print
        // without a name.
        try { return " #" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return ""; }
    }
}
