/*
 * Drives the app under Robolectric the way a person would, and prints what each step changes.
 * launch resolves the launcher activity and makes every new MediaPlayer's shadow land in
 * newPlayers. tap finds a shown, enabled text view by its exact text, clicks it and drains the
 * main looper. print then reports the views, the sounds started, the next started activity and any
 * new alert. Screen5Test reuses the static launch, tap, soundsPlayed and views, so newPlayers is
 * shared state: the create listener fills it, and launch and soundsPlayed empty it.
 */
package valvadex.ai_velthiviyan.thiviyan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The program's start, not a test: it asserts nothing. It launches the manifest's launcher activity under
 * Robolectric, as Android's launcher would, then taps in order each control named in -Dtaps (comma-separated) by
 * the text that it shows, printing the screen after the launch and after each tap; last, it saves a picture of the
 * screen to target/screen5.png. Run: mvn -q test -Dtest=Screen5Launcher -Dtaps="T.H. Tung,Suivant"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Screen5Launcher {
    /** The media players made since the screen was last printed. */
    static final List<ShadowMediaPlayer> newPlayers = new ArrayList<>();

    /**
     * The alert printed last. ShadowAlertDialog keeps returning the latest alert, so without this
     * check the same alert would be printed again after every later tap.
     */
    private AlertDialog shownAlert;

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        print(screen);
        // An unset property gives "", which splits into one blank entry that is skipped, as are
        // blanks from doubled commas. Each name is trimmed, so "a, b" taps "a" and then "b".
        for (String control : System.getProperty("taps", "").split(",")) {
            if (!control.isBlank()) {
                System.out.println("> tap \"" + control.trim() + "\"");
                String refused = tap(screen, control.trim());
                if (refused != null) {
                    System.out.println(refused);
                }
                print(screen);
            }
        }
        // The decor view already has its size from the layout pass that setup() ran, and native
        // graphics mode makes draw() render real pixels into the bitmap.
        View window = screen.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // FileOutputStream throws if the target folder is missing; try-with-resources closes the
        // file even when compress fails.
        try (FileOutputStream file = new FileOutputStream("target/screen5.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println("picture: target/screen5.png");
    }

    /** Starts the app as Android's launcher does; this machine's media player plays any sound for half a second. */
    static Activity launch() throws Exception {
        // Every data source is given a 500 ms duration and no preparation delay, so prepare() and
        // start() succeed for any asset that Sound plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Clearing before the listener is installed makes each launch start with no players from
        // an earlier run in the same JVM.
        newPlayers.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> newPlayers.add(shadow));
        Context app = RuntimeEnvironment.getApplication();
        // The package manager answers from the manifest's launcher activity; with none, the intent
        // is null and the next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the views are attached
        // and isShown() can be true.
        return Robolectric.buildActivity(main, launch).setup().get();
    }

    /** Taps the control that shows the text, as a finger would; says why not where it can't. */
    static String tap(Activity screen, String text) {
        // The search starts at the activity's content root, so text in dialogs or the title bar is
        // never matched.
        TextView control = find(screen.findViewById(android.R.id.content), text);
        // isShown() is false when this view or any ancestor is not visible. Hidden is tested
        // before disabled, so Suivant at launch, both hidden and disabled, is refused as "hidden".
        if (control == null || !control.isShown() || !control.isEnabled()) {
            return "\"" + text + "\" can't be tapped: " + (control == null ? "not on the screen" : control.isShown() ? "disabled" : "hidden");
        }
        // On a CheckBox, performClick toggles the checked state, which fires its change listener
        // and so the Changed event.
        control.performClick();
        // Runs what the click posted to the main looper, such as showing an alert, so the state is
        // settled before the caller prints or asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return null;
    }

    /**
     * Depth-first and in pre-order, so the first match in on-screen order wins. contentEquals
     * needs the exact characters, including case and spaces. Gives null when no view matches.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // The type check sits in the loop condition, so a leaf view simply skips the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The asset that each player made since the last call plays. */
    static List<String> soundsPlayed(Activity screen) throws Exception {
        // A player counts only while it is STARTED and its data source equals that of an .mp3
        // asset, so a prepared but unstarted or released player is not listed. Two players of one
        // sound list it twice.
        List<String> played = new ArrayList<>();
        for (ShadowMediaPlayer player : newPlayers) {
            // list("") lists the top level of the assets folder only.
            for (String asset : screen.getAssets().list("")) {
                // Other assets give a null resource, which try-with-resources skips on close, and
                // the null check below then ignores.
                try (AssetFileDescriptor sound = asset.endsWith(".mp3") ? screen.getAssets().openFd(asset) : null) {
                    if (sound != null && player.getState() == ShadowMediaPlayer.State.STARTED
                            && DataSource.toDataSource(sound).equals(player.getDataSource())) {
                        played.add(asset);
                    }
                }
            }
        }
        // Emptied after reading, so each call reports only the players made since the previous
        // call or launch.
        newPlayers.clear();
        return played;
    }

    /**
     * Each source it reads is consumed: soundsPlayed clears newPlayers and getNextStartedActivity
     * removes the intent it returns, so every sound or opened screen is printed once.
     */
    private void print(Activity screen) throws Exception {
        System.out.println("title: " + screen.getTitle());
        for (String view : views(screen.findViewById(android.R.id.content))) {
            System.out.println("  " + view);
        }
        for (String sound : soundsPlayed(screen)) {
            System.out.println("sound played: " + sound);
        }
        Intent opened = shadowOf(screen).getNextStartedActivity();
        if (opened != null) {
            System.out.println("screen opened: " + opened.getComponent().getClassName());
        }
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // isShowing() skips an alert that was already dismissed, such as one whose button ended
        // the screen.
        if (alert != null && alert != shownAlert && alert.isShowing()) {
            shownAlert = alert;
            System.out.println("alert: " + shadowOf(alert).getTitle() + ": " + shadowOf(alert).getMessage() + " ["
                    + alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText() + "]");
        }
        System.out.println();
    }

    /** Each view with a text, in on-screen order: its kind, text, checked state, colour, shown or hidden, enabled or disabled. */
    static List<String> views(View view) {
        // Every text view is listed, hidden or not. Only CompoundButtons add ticked or unticked,
        // and the colour is printed as eight hex ARGB digits, so opaque red 0xFFFF0000 reads
        // #FFFF0000.
        List<String> lines = new ArrayList<>();
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            lines.add(view.getClass().getSimpleName() + " \"" + text.getText() + "\""
                    + (view instanceof CompoundButton ? ((CompoundButton) view).isChecked() ? " ticked" : " unticked" : "")
                    + String.format(" #%08X", text.getCurrentTextColor()) + (view.isShown() ? " shown" : " hidden")
                    + (view.isEnabled() ? " enabled" : " disabled"));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            lines.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return lines;
    }
}
