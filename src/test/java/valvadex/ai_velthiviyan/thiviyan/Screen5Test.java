/*
 * Checks Screen5, a quiz screen with one question and three checkbox answers, against the stub
 * runtime. Each test launches it as Screen5Launcher does and compares the printed view lines, the
 * sounds started and the activities opened. Handlers made by handler() are bound into the form
 * environment under event names, replacing or adding blocks; calls keeps their arguments in call
 * order, so tests can see what the dispatcher passes. Other tests send failures to alerts, replay
 * the screen body in live-testing mode and feed the screen's procedures bad arguments.
 */
package valvadex.ai_velthiviyan.thiviyan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static valvadex.ai_velthiviyan.thiviyan.Screen5Launcher.soundsPlayed;
import static valvadex.ai_velthiviyan.thiviyan.Screen5Launcher.tap;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.google.appinventor.components.runtime.CheckBox;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;
import gnu.mapping.Procedure;
import java.util.ArrayList;
import java.util.List;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Screen5Test {
    /**
     * The screen as launched, in view order. The label and both buttons start hidden, and the
     * buttons are also disabled. The same list is expected for the second set the live-testing
     * body adds.
     */
    static final List<String> DESIGNED = List.of(
            "TextView \"Qui est le createur de Asus?\" #FFFF0000 shown enabled",
            "CheckBox \"Lee Byung-chul\" unticked #FFFF0000 shown enabled",
            "CheckBox \"T.H. Tung\" unticked #FFFF0000 shown enabled",
            "CheckBox \"Liu Chuanzhi\" unticked #FFFF0000 shown enabled",
            "TextView \"Texte pour Label2\" #FF757780 hidden enabled",
            "Button \"Suivant\" #FF909097 hidden disabled",
            "Button \"Retour\" #FF909097 hidden disabled");

    /**
     * JUnit makes a new instance per test method, so each test starts with an empty list shared by
     * all its handlers.
     */
    private final List<Object[]> calls = new ArrayList<>();

    /**
     * The cast holds only while the manifest's launcher activity is Screen5.
     */
    private static Screen5 launch() throws Exception {
        return (Screen5) Screen5Launcher.launch();
    }

    private static List<String> views(Screen5 screen) {
        return Screen5Launcher.views(screen.findViewById(android.R.id.content));
    }

    /** A handler that records its arguments, or throws the failure. */
    private Procedure handler(Throwable failure) {
        // The arguments are recorded before any failure is thrown, so a failing handler still
        // takes its place in calls; that shifts the indices later tests read.
        return new Procedure() {
            @Override
            public Object applyN(Object[] args) throws Throwable {
                calls.add(args);
                if (failure != null) {
                    throw failure;
                }
                return null;
            }
        };
    }

    private static void bind(Screen5 screen, String name, Object value) {
        // string$To$Symbol interns, so the same name always gives the same Symbol key, and a
        // second bind under a name replaces the first.
        screen.addToFormEnvironment(misc.string$To$Symbol(name), value);
    }

    @Test
    public void launchShowsTheQuestionAndItsThreeAnswers() throws Throwable {
        Screen5 screen = launch();
        assertEquals("Screen5", screen.getTitle().toString());
        assertEquals(DESIGNED, views(screen));
        // A second path: the controller is built without setup, and creation runs through the
        // screen's onCreate procedure, not the controller's create(). visible() then attaches the
        // window so isShown() holds.
        ActivityController<Screen5> created = Robolectric.buildActivity(Screen5.class);
        created.get().onCreate.apply1(new Bundle());
        assertEquals(DESIGNED, views(created.visible().get()));
    }

    @Test
    public void theRightAnswerShowsBonneReponseAndSuivant() throws Exception {
        Screen5 screen = launch();
        assertNull(tap(screen, "T.H. Tung"));
        assertEquals(List.of(
                "TextView \"Qui est le createur de Asus?\" #FFFF0000 shown enabled",
                "CheckBox \"Lee Byung-chul\" unticked #FFFF0000 shown disabled",
                "CheckBox \"T.H. Tung\" ticked #FFFF0000 shown enabled",
                "CheckBox \"Liu Chuanzhi\" unticked #FFFF0000 shown disabled",
                "TextView \"Bonne reponse\" #FF33FF33 shown enabled",
                "Button \"Suivant\" #FF1A1B20 shown enabled",
                "Button \"Retour\" #FF909097 hidden disabled"), views(screen));
        // Only the right answer's sound is listed, because launch cleared the players and nothing
        // else played since.
        assertEquals(List.of("Bonnereponsebruitage.mp3"), soundsPlayed(screen));
    }

    @Test
    public void aWrongAnswerShowsMauvaiseReponseAndRetourEvenWhenUnticked() throws Exception {
        Screen5 screen = launch();
        assertNull(tap(screen, "Lee Byung-chul"));
        List<String> wrong = List.of(
                "TextView \"Qui est le createur de Asus?\" #FFFF0000 shown enabled",
                "CheckBox \"Lee Byung-chul\" ticked #FFFF0000 shown enabled",
                "CheckBox \"T.H. Tung\" unticked #FFFF0000 shown disabled",
                "CheckBox \"Liu Chuanzhi\" unticked #FFFF0000 shown disabled",
                "TextView \"Mauvaise reponse\" #FFFF0000 shown enabled",
                "Button \"Suivant\" #FF909097 hidden disabled",
                "Button \"Retour\" #FF1A1B20 shown enabled");
        assertEquals(wrong, views(screen));
        assertEquals(List.of("BruitagemauvaisereponseQuestionpourunchampion(1).mp3"), soundsPlayed(screen));
        // Once an answer is ticked the other two are disabled, so tap refuses them with the reason
        // instead of clicking.
        assertEquals("\"T.H. Tung\" can't be tapped: disabled", tap(screen, "T.H. Tung"));
        // Unticking the wrong answer fires Changed again. The screen shows the same wrong-answer
        // state and plays its sound once more.
        assertNull(tap(screen, "Lee Byung-chul"));
        // "ticked" becomes "unticked", the box's state after the second tap; only that line is
        // compared.
        assertEquals(wrong.get(1).replace("ticked", "unticked"), views(screen).get(1));
        // One new player since the previous call, playing the wrong-answer sound again.
        assertEquals(List.of("BruitagemauvaisereponseQuestionpourunchampion(1).mp3"), soundsPlayed(screen));
    }

    @Test
    public void eventsRunOnlyTheHandlerOfTheComponentBoundUnderTheirName() throws Throwable {
        Screen5 screen = launch();
        // A generic handler for every CheckBox's Changed, which receives the component,
        // notAlreadyHandled and then the event's arguments.
        bind(screen, "any$CheckBox$Changed", handler(null));
        // The stub CheckBox adds its view to the screen's layout, after the designed views.
        CheckBox stray = new CheckBox(screen);
        EventDispatcher.registerEventForDelegation(screen, "Ghost", "Changed");
        // Ghost is not bound, so it is dropped; the answers' names are bound to other checkboxes.
        EventDispatcher.dispatchEvent(screen, stray, "Changed");
        // No handler ran under a name, so notAlreadyHandled is true.
        assertArrayEquals(new Object[] {stray, true}, calls.get(0));
        // The label keeps its designed text, so no answer's handler ran for the stray box.
        assertEquals(DESIGNED.get(4), views(screen).get(4));
        bind(screen, "Ghost", stray);
        bind(screen, "Ghost$Changed", handler(null));
        EventDispatcher.dispatchEvent(screen, stray, "Changed");
        assertEquals(2, calls.size());
        assertArrayEquals(new Object[] {stray, true}, calls.get(1));
        assertNull(tap(screen, "T.H. Tung"));
        // The answer's own handler ran first, so the generic handler sees notAlreadyHandled false.
        assertArrayEquals(new Object[] {screen.Case_à_cocher2, false}, calls.get(2));
        // Called directly, the screen's dispatchEvent finds the handler bound as Ghost$Changed,
        // passes the arguments unchanged and answers TRUE.
        assertEquals(Boolean.TRUE, screen.dispatchEvent.apply4(stray, "Ghost", "Changed", new Object[] {"x"}));
        assertArrayEquals(new Object[] {"x"}, calls.get(3));
        // The generic handler receives the component, the notAlreadyHandled value and then the
        // event's arguments, in that order.
        screen.dispatchGenericEvent.apply4(stray, "Changed", Boolean.FALSE, new Object[] {"x"});
        assertArrayEquals(new Object[] {stray, false, "x"}, calls.get(4));
    }

    /** After the answer, the button asks Android to start that screen's activity. */
    private void assertOpens(String answer, String button, String screenName) throws Exception {
        // The answer's tap result is not checked, only the button's.
        Screen5 screen = launch();
        tap(screen, answer);
        assertNull(tap(screen, button));
        // switchForm builds the class name from the package and the screen name, which is why the
        // test's package must be the app's.
        assertEquals(getClass().getPackageName() + "." + screenName,
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void suivantOpensScreen6() throws Exception {
        assertOpens("T.H. Tung", "Suivant", "Screen6");
    }

    @Test
    public void retourOpensScreen1() throws Exception {
        assertOpens("Liu Chuanzhi", "Retour", "Screen1");
    }

    @Test
    public void aFailingBlockShowsAnAlertWhoseButtonEndsTheScreen() throws Throwable {
        Screen5 screen = launch();
        // A YailRuntimeError's type becomes the alert title and its message the alert text.
        bind(screen, "Case_à_cocher2$Changed", handler(new YailRuntimeError("The block failed", "Bad block")));
        tap(screen, "T.H. Tung");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Bad block", shadowOf(alert).getTitle());
        assertEquals("The block failed", shadowOf(alert).getMessage());
        // Any other exception is titled "Runtime Error" and shows its own message.
        bind(screen, "Case_à_cocher2$Changed", handler(new IllegalStateException("broken")));
        tap(screen, "T.H. Tung");
        alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Runtime Error", shadowOf(alert).getTitle());
        assertEquals("broken", shadowOf(alert).getMessage());
        // The screen's exception procedure can also be called directly and shows the same kind of
        // alert.
        screen.process$Mnexception.apply1(new IllegalStateException("reported"));
        alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("reported", shadowOf(alert).getMessage());
        assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        // The button's listener finishes the screen; draining the looper lets the click's posted
        // work run first.
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void stopEndsAHandlerQuietlyAndAMissingPermissionReachesPermissionDenied() throws Exception {
        Screen5 screen = launch();
        bind(screen, "Case_à_cocher2$Changed", handler(new StopBlocksExecution()));
        tap(screen, "T.H. Tung");
        // StopBlocksExecution ends the handler with no alert at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // PermissionDenied is raised on the screen itself, so it must be registered for the
        // dispatcher to offer it.
        EventDispatcher.registerEventForDelegation(screen, "Screen5", "PermissionDenied");
        bind(screen, "Screen5$PermissionDenied", handler(null));
        bind(screen, "Case_à_cocher2$Changed", handler(new PermissionException("android.permission.RECORD_AUDIO")));
        tap(screen, "T.H. Tung");
        // calls[0] and calls[1] are the two throwing handlers, recorded before they threw.
        // calls[2] is PermissionDenied's handler, given the component, the event name as the
        // function and the permission, and no alert is shown.
        assertArrayEquals(new Object[] {screen.Case_à_cocher2, "Changed", "android.permission.RECORD_AUDIO"}, calls.get(2));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theLiveTestingBodyAddsASecondSetOfComponentsToTheRunningForm() throws Exception {
        Screen5 screen = launch();
        CheckBox first = screen.Case_à_cocher2;
        // While this flag is not false, the screen body adds components to the running form, the
        // one that launch made current.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
        try {
            // Restored in finally so a failing run() cannot leave live-testing mode on.
            new Screen5().run();
        } finally {
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
        }
        // The originals keep indices 0 to 6, and the copy follows at 7 to 13 with the same texts
        // and states.
        assertEquals(DESIGNED, views(screen).subList(7, 14));
        // The field now points to the new box, and the environment binding follows it.
        assertNotSame(first, screen.Case_à_cocher2);
        assertSame(screen.Case_à_cocher2, screen.lookupInFormEnvironment(Screen5.CASE2_NAME));
        ViewGroup layout = screen.findViewById(android.R.id.content);
        // Child 0 of the content root is the form's column. Its child 9 is the second T.H. Tung:
        // seven original views, then the new question and Lee Byung-chul at 7 and 8.
        View secondTung = ((ViewGroup) layout.getChildAt(0)).getChildAt(9);
        secondTung.performClick();
        // Index 11 is the second set's label, which the new answer's handler changed.
        assertEquals("TextView \"Bonne reponse\" #FF33FF33 shown enabled", views(screen).get(11));
        // The original label at index 4 is untouched, so the handler acts only on the new
        // components.
        assertEquals(DESIGNED.get(4), views(screen).get(4));
    }

    @Test
    public void symbolAppendJoinsTheNamesInOrder() throws Throwable {
        // assertSame holds only if the joined name is interned like any other symbol, as "a" plus
        // "bc" gives "abc".
        assertSame(misc.string$To$Symbol("abc"),
                Screen5.symbolAppend(new Object[] {misc.string$To$Symbol("a"), misc.string$To$Symbol("bc")}));
    }

    @Test
    public void screenProceduresRejectArgumentsOfTheWrongTypeOrCount() throws Throwable {
        Screen5 screen = launch();
        // The lookup procedure takes a Symbol and gives the bound component.
        assertSame(screen.Suivant, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(Screen5.SUIVANT_NAME));
        // A String name is refused outright, not looked up and answered with false.
        assertThrows(IllegalArgumentException.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply1("Suivant"));
        // The Click handler is refused when given one argument.
        assertThrows(IllegalArgumentException.class, () -> screen.Suivant$Click.apply1(Screen5.SUIVANT_NAME));
    }
}
