/*
 * Defines one quiz screen of an App Inventor app running on Kawa. The screen holds a question
 * label, three answer check boxes, a verdict label, a Suivant button that opens Screen6, a retout
 * button that opens Screen1, and three sounds. The form body run(CallContext) applies properties
 * and adds components at once when the runtime is a REPL; otherwise it queues screen properties,
 * component descriptors, handlers and events in the form's lists. $define then runs that body and
 * binds the form under its name. It registers the queued events, creates each component, fills the
 * global variables, applies each component's property thunk and calls callInitialize on each one.
 * Events come back through dispatchEvent, which finds the handler bound under the component and
 * event name; the second check box gives the correct verdict, and the other two give the wrong
 * verdict.
 */
package valvadex.ai_velthiviyan.thiviyan;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.CheckBox;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Sound;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Screen5 class represents the fifth screen of the application.
 * It manages the behavior and events for this specific screen.
 */
public class Screen5 extends Form implements Runnable {
    /**
     * Current form instance. run() sets it to null, and $define assigns this once run() has
     * returned.
     */
    public static Screen5 Screen5;

    // Thunks that set up the screen and its components
    static ModuleMethod nullValueThunk = null;
    /**
     * Every Screen5 constructor reassigns these static fields, so they refer to the ModuleMethods
     * of the latest instance's frame. In REPL mode the Repl variants go to the runtime; otherwise
     * the plain variants are queued with addToComponents.
     */
    static ModuleMethod screenPropsThunk = null;
    static ModuleMethod label1ReplThunk = null;
    static ModuleMethod label1Thunk = null;
    static ModuleMethod case1ReplThunk = null;
    static ModuleMethod case1Thunk = null;
    static ModuleMethod case2ReplThunk = null;
    static ModuleMethod case2Thunk = null;
    static ModuleMethod case3ReplThunk = null;
    static ModuleMethod case3Thunk = null;
    static ModuleMethod label2ReplThunk = null;
    static ModuleMethod label2Thunk = null;
    static ModuleMethod suivantReplThunk = null;
    static ModuleMethod suivantThunk = null;
    static ModuleMethod retoutReplThunk = null;
    static ModuleMethod retoutThunk = null;
    static ModuleMethod son1ReplThunk = null;
    static ModuleMethod son1Thunk = null;
    static ModuleMethod son2ReplThunk = null;
    static ModuleMethod son2Thunk = null;

    // Names of the form's procedures
    static final SimpleSymbol LOOKUP_HANDLER_PROCEDURE;
    static final SimpleSymbol DISPATCH_GENERIC_EVENT_PROCEDURE;
    static final SimpleSymbol DISPATCH_EVENT_PROCEDURE;
    static final SimpleSymbol SEND_ERROR_PROCEDURE;
    static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION_PROCEDURE;
    static final SimpleSymbol ADD_TO_GLOBAL_VARS_PROCEDURE;
    static final SimpleSymbol ADD_TO_COMPONENTS_PROCEDURE;
    static final SimpleSymbol ADD_TO_EVENTS_PROCEDURE;
    static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT_PROCEDURE;
    static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT_PROCEDURE;
    static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT_PROCEDURE;
    static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT_PROCEDURE;
    static final SimpleSymbol ANDROID_LOG_FORM_PROCEDURE;
    static final SimpleSymbol GET_SIMPLE_NAME_PROCEDURE;

    // Component names
    static final SimpleSymbol SCREEN5_NAME;
    static final SimpleSymbol LABEL1_NAME;
    static final SimpleSymbol CASE1_NAME;
    static final SimpleSymbol CASE2_NAME;
    static final SimpleSymbol CASE3_NAME;
    static final SimpleSymbol LABEL2_NAME;
    static final SimpleSymbol SUIVANT_NAME;
    static final SimpleSymbol RETOUT_NAME;
    static final SimpleSymbol SON1_NAME;
    static final SimpleSymbol SON2_NAME;
    /**
     * Son3 is created like the other sounds but has no property thunk. run passes Boolean.FALSE in
     * that position, and $define skips it.
     */
    static final SimpleSymbol SON3_NAME;

    // Symbols for methods and properties
    static final SimpleSymbol CLICK_EVENT;
    static final SimpleSymbol PLAY_METHOD;
    static final SimpleSymbol CHANGED_EVENT;
    static final SimpleSymbol GET_MESSAGE_METHOD;
    static final SimpleSymbol NULL_VALUE_GLOBAL;
    static final SimpleSymbol APP_NAME_PROPERTY;
    static final SimpleSymbol BACKGROUND_IMAGE_PROPERTY;
    static final SimpleSymbol SCREEN_ORIENTATION_PROPERTY;
    static final SimpleSymbol SHOW_LISTS_AS_JSON_PROPERTY;
    static final SimpleSymbol SIZING_PROPERTY;
    static final SimpleSymbol THEME_PROPERTY;
    static final SimpleSymbol TITLE_PROPERTY;
    static final SimpleSymbol VISIBLE_PROPERTY;
    static final SimpleSymbol ENABLED_PROPERTY;
    static final SimpleSymbol TEXT_PROPERTY;
    static final SimpleSymbol TEXT_COLOR_PROPERTY;
    static final SimpleSymbol SOURCE_PROPERTY;

    // Type symbols
    static final SimpleSymbol BOOLEAN_TYPE;
    static final SimpleSymbol NUMBER_TYPE;
    static final SimpleSymbol TEXT_TYPE;

    // Constants
    static final FString LABEL1_CLASS_NAME;
    static final IntNum LABEL1_TEXT_COLOR;
    static final FString LABEL1_COMPONENT_TYPE;
    static final FString CASE1_CLASS_NAME;
    static final IntNum CASE1_TEXT_COLOR;
    static final FString CASE1_COMPONENT_TYPE;
    static final FString CASE2_CLASS_NAME;
    static final IntNum CASE2_TEXT_COLOR;
    static final FString CASE2_COMPONENT_TYPE;
    static final FString CASE3_CLASS_NAME;
    static final IntNum CASE3_TEXT_COLOR;
    static final FString CASE3_COMPONENT_TYPE;
    static final FString LABEL2_CLASS_NAME;
    static final FString LABEL2_COMPONENT_TYPE;
    static final FString SUIVANT_CLASS_NAME;
    static final FString SUIVANT_COMPONENT_TYPE;
    static final FString RETOUT_CLASS_NAME;
    static final FString RETOUT_COMPONENT_TYPE;
    static final FString SON1_CLASS_NAME;
    static final FString SON1_COMPONENT_TYPE;
    static final FString SON2_CLASS_NAME;
    static final FString SON2_COMPONENT_TYPE;
    static final FString SON3_CLASS_NAME;
    static final FString SON3_COMPONENT_TYPE;
    /**
     * Text colours that the three Changed handlers write to Label2. The first and third hold the
     * same number, which differs from the second.
     */
    static final IntNum CASE1_VERDICT_COLOR;
    static final IntNum CASE3_VERDICT_COLOR;
    static final IntNum CASE2_VERDICT_COLOR;

    // Names of the event handlers
    static final SimpleSymbol CASE1_CHANGED_HANDLER;
    static final SimpleSymbol CASE2_CHANGED_HANDLER;
    static final SimpleSymbol CASE3_CHANGED_HANDLER;
    static final SimpleSymbol SUIVANT_CLICK_HANDLER;
    static final SimpleSymbol RETOUT_CLICK_HANDLER;

    // Locations for event handlers
    static final PairWithPosition SUIVANT_CLICK_LOCATION;
    static final PairWithPosition RETOUT_CLICK_LOCATION;

    // Attributes for the form and its components
    public Boolean $Stdebug$Mnform$St;
    /**
     * The component field names must match the component names in the descriptors, because $define
     * assigns each field by name.
     */
    public CheckBox Case_à_cocher1;
    public CheckBox Case_à_cocher2;
    public CheckBox Case_à_cocher3;
    public Label Label1;
    public Label Label2;
    public Sound Son1;
    public Sound Son2;
    public Sound Son3;
    public Button Suivant;
    /**
     * Descriptors (container, type, name, init thunk) that addToComponents pushes to the front, so
     * the list is newest first until $define reverses it.
     */
    public LList components$Mnto$Mncreate;
    /**
     * Pairs of component name and event name, newest first. $define registers them without
     * reversing.
     */
    public LList events$Mnto$Mnregister;
    /**
     * Promises or thunks that $define forces after reversing, so they run in the order they were
     * added.
     */
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Maps component names, handler names and the form's own name to their values. It stays null
     * until run makes it.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    public Environment global$Mnvar$Mnenvironment;
    /**
     * Two-element lists of a global symbol and the thunk that gives its value, newest first.
     */
    public LList global$Mnvars$Mnto$Mncreate;
    public Button retout;

    /**
     * ModuleMethod wrappers around this instance's methods. Each carries the selector number that
     * Screen5$frame switches on, so Scheme code can call the method as a procedure.
     */
    public final ModuleMethod get$Mnsimple$Mnname;
    public final ModuleMethod onCreate;
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod send$Mnerror;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod dispatchGenericEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod Case_à_cocher1$Changed;
    public final ModuleMethod Case_à_cocher2$Changed;
    public final ModuleMethod Case_à_cocher3$Changed;
    public final ModuleMethod Suivant$Click;
    public final ModuleMethod retout$Click;

    static {
        // Builds each symbol and constant once per class load. Every symbol goes through
        // readResolve, so the field holds the shared instance for its name rather than a fresh
        // copy. Any Throwable is rethrown unchanged through rethrow.
        try {
            LOOKUP_HANDLER_PROCEDURE = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
            DISPATCH_GENERIC_EVENT_PROCEDURE = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
            DISPATCH_EVENT_PROCEDURE = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
            SEND_ERROR_PROCEDURE = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
            ADD_TO_FORM_DO_AFTER_CREATION_PROCEDURE = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            ADD_TO_GLOBAL_VARS_PROCEDURE = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
            ADD_TO_COMPONENTS_PROCEDURE = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
            ADD_TO_EVENTS_PROCEDURE = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
            ADD_TO_GLOBAL_VAR_ENVIRONMENT_PROCEDURE = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
            IS_BOUND_IN_FORM_ENVIRONMENT_PROCEDURE = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
            LOOKUP_IN_FORM_ENVIRONMENT_PROCEDURE = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
            ADD_TO_FORM_ENVIRONMENT_PROCEDURE = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
            ANDROID_LOG_FORM_PROCEDURE = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
            GET_SIMPLE_NAME_PROCEDURE = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
            SON3_COMPONENT_TYPE = new FString("com.google.appinventor.components.runtime.Sound");
            SON3_NAME = (SimpleSymbol) new SimpleSymbol("Son3").readResolve();
            SON3_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Sound");
            SON2_COMPONENT_TYPE = new FString("com.google.appinventor.components.runtime.Sound");
            SON2_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Sound");
            SON1_COMPONENT_TYPE = new FString("com.google.appinventor.components.runtime.Sound");
            SOURCE_PROPERTY = (SimpleSymbol) new SimpleSymbol("Source").readResolve();
            SON1_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Sound");
            RETOUT_CLICK_HANDLER = (SimpleSymbol) new SimpleSymbol("retout$Click").readResolve();
            TEXT_TYPE = (SimpleSymbol) new SimpleSymbol("text").readResolve();
            // TEXT_TYPE is assigned on the line above because this location and
            // SUIVANT_CLICK_LOCATION are built from it. Moving it below them would pass null.
            RETOUT_CLICK_LOCATION = PairWithPosition.make(TEXT_TYPE, LList.Empty,
                    "/tmp/1722247483095_8226859605195606016-0/youngandroidproject/../src/valvadex/ai_sampleuser/quizapp/Screen5.yail",
                    389198);
            RETOUT_COMPONENT_TYPE = new FString("com.google.appinventor.components.runtime.Button");
            RETOUT_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Button");
            CLICK_EVENT = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
            SUIVANT_CLICK_HANDLER = (SimpleSymbol) new SimpleSymbol("Suivant$Click").readResolve();
            SUIVANT_CLICK_LOCATION = PairWithPosition.make(TEXT_TYPE, LList.Empty,
                    "/tmp/1722247483095_8226859605195606016-0/youngandroidproject/../src/valvadex/ai_sampleuser/quizapp/Screen5.yail",
                    335950);
            SUIVANT_COMPONENT_TYPE = new FString("com.google.appinventor.components.runtime.Button");
            SUIVANT_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Button");
            LABEL2_COMPONENT_TYPE = new FString("com.google.appinventor.components.runtime.Label");
            LABEL2_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Label");
            CASE3_CHANGED_HANDLER = (SimpleSymbol) new SimpleSymbol("Case_\u00e0_cocher3$Changed").readResolve();
            CASE3_VERDICT_COLOR = IntNum.make(-65536);
            CASE3_COMPONENT_TYPE = new FString("com.google.appinventor.components.runtime.CheckBox");
            CASE3_TEXT_COLOR = IntNum.make(new int[] { -65536, 0 });
            CASE3_CLASS_NAME = new FString("com.google.appinventor.components.runtime.CheckBox");
            CASE2_CHANGED_HANDLER = (SimpleSymbol) new SimpleSymbol("Case_\u00e0_cocher2$Changed").readResolve();
            SON1_NAME = (SimpleSymbol) new SimpleSymbol("Son1").readResolve();
            CASE2_VERDICT_COLOR = IntNum.make(-13369549);
            CASE2_COMPONENT_TYPE = new FString("com.google.appinventor.components.runtime.CheckBox");
            CASE2_TEXT_COLOR = IntNum.make(new int[] { -65536, 0 });
            CASE2_CLASS_NAME = new FString("com.google.appinventor.components.runtime.CheckBox");
            CHANGED_EVENT = (SimpleSymbol) new SimpleSymbol("Changed").readResolve();
            CASE1_CHANGED_HANDLER = (SimpleSymbol) new SimpleSymbol("Case_\u00e0_cocher1$Changed").readResolve();
            PLAY_METHOD = (SimpleSymbol) new SimpleSymbol("Play").readResolve();
            SON2_NAME = (SimpleSymbol) new SimpleSymbol("Son2").readResolve();
            CASE3_NAME = (SimpleSymbol) new SimpleSymbol("Case_\u00e0_cocher3").readResolve();
            CASE2_NAME = (SimpleSymbol) new SimpleSymbol("Case_\u00e0_cocher2").readResolve();
            RETOUT_NAME = (SimpleSymbol) new SimpleSymbol("retout").readResolve();
            ENABLED_PROPERTY = (SimpleSymbol) new SimpleSymbol("Enabled").readResolve();
            SUIVANT_NAME = (SimpleSymbol) new SimpleSymbol("Suivant").readResolve();
            CASE1_VERDICT_COLOR = IntNum.make(-65536);
            VISIBLE_PROPERTY = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
            LABEL2_NAME = (SimpleSymbol) new SimpleSymbol("Label2").readResolve();
            CASE1_COMPONENT_TYPE = new FString("com.google.appinventor.components.runtime.CheckBox");
            CASE1_TEXT_COLOR = IntNum.make(new int[] { -65536, 0 });
            CASE1_NAME = (SimpleSymbol) new SimpleSymbol("Case_\u00e0_cocher1").readResolve();
            CASE1_CLASS_NAME = new FString("com.google.appinventor.components.runtime.CheckBox");
            LABEL1_COMPONENT_TYPE = new FString("com.google.appinventor.components.runtime.Label");
            NUMBER_TYPE = (SimpleSymbol) new SimpleSymbol("number").readResolve();
            LABEL1_TEXT_COLOR = IntNum.make(new int[] { -65536, 0 });
            TEXT_COLOR_PROPERTY = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
            TEXT_PROPERTY = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
            LABEL1_NAME = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
            LABEL1_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Label");
            TITLE_PROPERTY = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
            THEME_PROPERTY = (SimpleSymbol) new SimpleSymbol("Theme").readResolve();
            SIZING_PROPERTY = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
            BOOLEAN_TYPE = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
            SHOW_LISTS_AS_JSON_PROPERTY = (SimpleSymbol) new SimpleSymbol("ShowListsAsJson").readResolve();
            SCREEN_ORIENTATION_PROPERTY = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
            BACKGROUND_IMAGE_PROPERTY = (SimpleSymbol) new SimpleSymbol("BackgroundImage").readResolve();
            APP_NAME_PROPERTY = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
            NULL_VALUE_GLOBAL = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
            GET_MESSAGE_METHOD = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
            SCREEN5_NAME = (SimpleSymbol) new SimpleSymbol("Screen5").readResolve();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Form body. It resets the form's state, then handles each piece in turn. When
     * runtime.$Stthis$Mnis$Mnthe$Mnrepl$St is not Boolean.FALSE, it acts at once and writes
     * results to the context's consumer, and the four lists stay empty. Otherwise nothing is
     * created here; the lists are filled with the screen properties, then Label1, Case_à_cocher1
     * with its handler and event, and so on down to Son3.
     */
    public final void run(CallContext $ctx) throws Throwable {
        Consumer $result = $ctx.consumer;
        runtime.$instance.run();
        $Stdebug$Mnform$St = Boolean.FALSE;
        // Two separate environments named after the form: "Screen5" for components and handlers,
        // and "Screen5-global-vars" for global variables.
        form$Mnenvironment = Environment.make(misc.symbol$To$String(SCREEN5_NAME));
        global$Mnvar$Mnenvironment = Environment.make(strings.stringAppend(misc.symbol$To$String(SCREEN5_NAME), "-global-vars").toString());
        // Cleared here and set back to this by $define once run returns.
        Screen5 = null;
        form$Mnname$Mnsymbol = SCREEN5_NAME;
        // The lists start empty so a second run keeps no entries from a first one; the add methods
        // then prepend to them.
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // In REPL mode the screen properties are set right away and the Title result is written
        // out. Otherwise they are wrapped in a Promise of screenPropsThunk, which $define forces
        // before any component exists.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(SCREEN5_NAME, APP_NAME_PROPERTY, "quizapp", TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(SCREEN5_NAME, BACKGROUND_IMAGE_PROPERTY, "Logo-Qui-veut-gagner-des-millions.png", TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(SCREEN5_NAME, SCREEN_ORIENTATION_PROPERTY, "unspecified", TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(SCREEN5_NAME, SHOW_LISTS_AS_JSON_PROPERTY, Boolean.FALSE, BOOLEAN_TYPE);
            runtime.setAndCoerceProperty$Ex(SCREEN5_NAME, SIZING_PROPERTY, "Fixed", TEXT_TYPE);
            runtime.setAndCoerceProperty$Ex(SCREEN5_NAME, THEME_PROPERTY, "Classic", TEXT_TYPE);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(SCREEN5_NAME, TITLE_PROPERTY, "Screen5", TEXT_TYPE), $result);
        } else {
            addToFormDoAfterCreation(new Promise(screenPropsThunk));
        }
        Label1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // addComponentWithinRepl receives the class name and the Repl thunk. Its result goes
            // to the consumer, which the Runnable run() replaces with VoidConsumer.
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN5_NAME, LABEL1_CLASS_NAME, LABEL1_NAME, label1ReplThunk), $result);
        } else {
            addToComponents(SCREEN5_NAME, LABEL1_COMPONENT_TYPE, LABEL1_NAME, label1Thunk);
        }
        Case_à_cocher1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN5_NAME, CASE1_CLASS_NAME, CASE1_NAME, case1ReplThunk), $result);
        } else {
            addToComponents(SCREEN5_NAME, CASE1_COMPONENT_TYPE, CASE1_NAME, case1Thunk);
        }
        // The handler is bound under the name Case_à_cocher1$Changed, which is how lookupHandler
        // finds it later. The event itself is registered directly in REPL mode, or queued for
        // $define otherwise.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(CASE1_CHANGED_HANDLER, Case_à_cocher1$Changed);
        } else {
            addToFormEnvironment(CASE1_CHANGED_HANDLER, Case_à_cocher1$Changed);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "Case_\u00e0_cocher1", "Changed");
        } else {
            addToEvents(CASE1_NAME, CHANGED_EVENT);
        }
        Case_à_cocher2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN5_NAME, CASE2_CLASS_NAME, CASE2_NAME, case2ReplThunk), $result);
        } else {
            addToComponents(SCREEN5_NAME, CASE2_COMPONENT_TYPE, CASE2_NAME, case2Thunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(CASE2_CHANGED_HANDLER, Case_à_cocher2$Changed);
        } else {
            addToFormEnvironment(CASE2_CHANGED_HANDLER, Case_à_cocher2$Changed);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "Case_\u00e0_cocher2", "Changed");
        } else {
            addToEvents(CASE2_NAME, CHANGED_EVENT);
        }
        Case_à_cocher3 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN5_NAME, CASE3_CLASS_NAME, CASE3_NAME, case3ReplThunk), $result);
        } else {
            addToComponents(SCREEN5_NAME, CASE3_COMPONENT_TYPE, CASE3_NAME, case3Thunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(CASE3_CHANGED_HANDLER, Case_à_cocher3$Changed);
        } else {
            addToFormEnvironment(CASE3_CHANGED_HANDLER, Case_à_cocher3$Changed);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "Case_\u00e0_cocher3", "Changed");
        } else {
            addToEvents(CASE3_NAME, CHANGED_EVENT);
        }
        Label2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN5_NAME, LABEL2_CLASS_NAME, LABEL2_NAME, label2ReplThunk), $result);
        } else {
            addToComponents(SCREEN5_NAME, LABEL2_COMPONENT_TYPE, LABEL2_NAME, label2Thunk);
        }
        Suivant = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN5_NAME, SUIVANT_CLASS_NAME, SUIVANT_NAME, suivantReplThunk), $result);
        } else {
            addToComponents(SCREEN5_NAME, SUIVANT_COMPONENT_TYPE, SUIVANT_NAME, suivantThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SUIVANT_CLICK_HANDLER, Suivant$Click);
        } else {
            addToFormEnvironment(SUIVANT_CLICK_HANDLER, Suivant$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Suivant",
                    "Click");
        } else {
            addToEvents(SUIVANT_NAME, CLICK_EVENT);
        }
        retout = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN5_NAME, RETOUT_CLASS_NAME, RETOUT_NAME, retoutReplThunk), $result);
        } else {
            addToComponents(SCREEN5_NAME, RETOUT_COMPONENT_TYPE, RETOUT_NAME, retoutThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(RETOUT_CLICK_HANDLER, retout$Click);
        } else {
            addToFormEnvironment(RETOUT_CLICK_HANDLER, retout$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "retout",
                    "Click");
        } else {
            addToEvents(RETOUT_NAME, CLICK_EVENT);
        }
        Son1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN5_NAME, SON1_CLASS_NAME, SON1_NAME, son1ReplThunk), $result);
        } else {
            addToComponents(SCREEN5_NAME, SON1_COMPONENT_TYPE, SON1_NAME, son1Thunk);
        }
        Son2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN5_NAME, SON2_CLASS_NAME, SON2_NAME, son2ReplThunk), $result);
        } else {
            addToComponents(SCREEN5_NAME, SON2_COMPONENT_TYPE, SON2_NAME, son2Thunk);
        }
        Son3 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Boolean.FALSE is passed where the other components pass a thunk, so Son3 gets no
            // property settings and the thunk loop in $define skips it.
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN5_NAME, SON3_CLASS_NAME, SON3_NAME, Boolean.FALSE), $result);
        } else {
            addToComponents(SCREEN5_NAME, SON3_COMPONENT_TYPE, SON3_NAME, Boolean.FALSE);
        }
        runtime.initRuntime();
    }

    /**
     * Non-REPL copy of the screen properties that run sets directly in REPL mode. It returns the
     * result of the Title setting.
     */
    static Object screenPropsThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SCREEN5_NAME, APP_NAME_PROPERTY, "quizapp", TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SCREEN5_NAME, BACKGROUND_IMAGE_PROPERTY, "Logo-Qui-veut-gagner-des-millions.png", TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SCREEN5_NAME, SCREEN_ORIENTATION_PROPERTY, "unspecified", TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SCREEN5_NAME, SHOW_LISTS_AS_JSON_PROPERTY, Boolean.FALSE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SCREEN5_NAME, SIZING_PROPERTY, "Fixed", TEXT_TYPE);
        runtime.setAndCoerceProperty$Ex(SCREEN5_NAME, THEME_PROPERTY, "Classic", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(SCREEN5_NAME, TITLE_PROPERTY, "Screen5", TEXT_TYPE);
    }

    /**
     * Each component has two identical thunks. The Repl one goes to
     * runtime.addComponentWithinRepl, and the other goes into the component list, where $define
     * applies it after all components exist. A change to one of the pair must be made to both.
     */
    static Object label1ReplThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(LABEL1_NAME, TEXT_PROPERTY, "Qui est le createur de Asus?", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(LABEL1_NAME, TEXT_COLOR_PROPERTY, LABEL1_TEXT_COLOR, NUMBER_TYPE);
    }

    static Object label1Thunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(LABEL1_NAME, TEXT_PROPERTY, "Qui est le createur de Asus?", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(LABEL1_NAME, TEXT_COLOR_PROPERTY, LABEL1_TEXT_COLOR, NUMBER_TYPE);
    }

    static Object case1ReplThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(CASE1_NAME, TEXT_PROPERTY, "Lee Byung-chul", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(CASE1_NAME, TEXT_COLOR_PROPERTY, CASE1_TEXT_COLOR, NUMBER_TYPE);
    }

    static Object case1Thunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(CASE1_NAME, TEXT_PROPERTY, "Lee Byung-chul", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(CASE1_NAME, TEXT_COLOR_PROPERTY, CASE1_TEXT_COLOR, NUMBER_TYPE);
    }

    /**
     * Handler for the first answer. It shows Label2 with the Mauvaise reponse verdict in
     * CASE1_VERDICT_COLOR and keeps Suivant disabled. It shows and enables retout, disables the
     * other two check boxes and plays Son2. The box itself stays enabled, so toggling it again
     * reruns this handler with the same effect.
     */
    public Object Case_à_cocher1$Changed() throws Throwable {
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(LABEL2_NAME, VISIBLE_PROPERTY, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(LABEL2_NAME, TEXT_COLOR_PROPERTY, CASE1_VERDICT_COLOR, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SUIVANT_NAME, ENABLED_PROPERTY, Boolean.FALSE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(RETOUT_NAME, VISIBLE_PROPERTY, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(RETOUT_NAME, ENABLED_PROPERTY, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(CASE2_NAME, ENABLED_PROPERTY, Boolean.FALSE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(CASE3_NAME, ENABLED_PROPERTY, Boolean.FALSE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(LABEL2_NAME, TEXT_PROPERTY, "Mauvaise reponse", TEXT_TYPE);
        // Son2 plays the file that son2Thunk set as its Source during $define.
        return runtime.callComponentMethod(SON2_NAME, PLAY_METHOD, LList.Empty, LList.Empty);
    }

    static Object case2ReplThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(CASE2_NAME, TEXT_PROPERTY, "T.H. Tung", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(CASE2_NAME, TEXT_COLOR_PROPERTY, CASE2_TEXT_COLOR, NUMBER_TYPE);
    }

    static Object case2Thunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(CASE2_NAME, TEXT_PROPERTY, "T.H. Tung", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(CASE2_NAME, TEXT_COLOR_PROPERTY, CASE2_TEXT_COLOR, NUMBER_TYPE);
    }

    /**
     * Handler for the second answer, the one that gives the Bonne reponse verdict. It enables and
     * shows Suivant, disables retout without changing its visibility, disables the other check
     * boxes and plays Son1. Because retout starts hidden, a player who picks this answer first
     * sees only Suivant.
     */
    public Object Case_à_cocher2$Changed() throws Throwable {
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(LABEL2_NAME, VISIBLE_PROPERTY, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(LABEL2_NAME, TEXT_COLOR_PROPERTY, CASE2_VERDICT_COLOR, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SUIVANT_NAME, ENABLED_PROPERTY, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SUIVANT_NAME, VISIBLE_PROPERTY, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(RETOUT_NAME, ENABLED_PROPERTY, Boolean.FALSE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(CASE1_NAME, ENABLED_PROPERTY, Boolean.FALSE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(CASE3_NAME, ENABLED_PROPERTY, Boolean.FALSE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(LABEL2_NAME, TEXT_PROPERTY, "Bonne reponse", TEXT_TYPE);
        return runtime.callComponentMethod(SON1_NAME, PLAY_METHOD, LList.Empty, LList.Empty);
    }

    static Object case3ReplThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(CASE3_NAME, TEXT_PROPERTY, "Liu Chuanzhi", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(CASE3_NAME, TEXT_COLOR_PROPERTY, CASE3_TEXT_COLOR, NUMBER_TYPE);
    }

    static Object case3Thunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(CASE3_NAME, TEXT_PROPERTY, "Liu Chuanzhi", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(CASE3_NAME, TEXT_COLOR_PROPERTY, CASE3_TEXT_COLOR, NUMBER_TYPE);
    }

    /**
     * Same effect as the first answer's handler, except that Case_à_cocher1 and Case_à_cocher2 are
     * disabled.
     */
    public Object Case_à_cocher3$Changed() throws Throwable {
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(LABEL2_NAME, VISIBLE_PROPERTY, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(LABEL2_NAME, TEXT_COLOR_PROPERTY, CASE3_VERDICT_COLOR, NUMBER_TYPE);
        runtime.setAndCoerceProperty$Ex(SUIVANT_NAME, ENABLED_PROPERTY, Boolean.FALSE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(RETOUT_NAME, VISIBLE_PROPERTY, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(RETOUT_NAME, ENABLED_PROPERTY, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(CASE1_NAME, ENABLED_PROPERTY, Boolean.FALSE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(CASE2_NAME, ENABLED_PROPERTY, Boolean.FALSE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(LABEL2_NAME, TEXT_PROPERTY, "Mauvaise reponse", TEXT_TYPE);
        return runtime.callComponentMethod(SON2_NAME, PLAY_METHOD, LList.Empty, LList.Empty);
    }

    /**
     * Label2 starts hidden with placeholder text. Each Changed handler makes it visible and
     * replaces the text with the verdict.
     */
    static Object label2ReplThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(LABEL2_NAME, TEXT_PROPERTY, "Texte pour Label2", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(LABEL2_NAME, VISIBLE_PROPERTY, Boolean.FALSE, BOOLEAN_TYPE);
    }

    static Object label2Thunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(LABEL2_NAME, TEXT_PROPERTY, "Texte pour Label2", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(LABEL2_NAME, VISIBLE_PROPERTY, Boolean.FALSE, BOOLEAN_TYPE);
    }

    /**
     * Suivant and retout both start disabled and hidden; only the Changed handlers turn one of
     * them on.
     */
    static Object suivantReplThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SUIVANT_NAME, ENABLED_PROPERTY, Boolean.FALSE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SUIVANT_NAME, TEXT_PROPERTY, "Suivant", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(SUIVANT_NAME, VISIBLE_PROPERTY, Boolean.FALSE, BOOLEAN_TYPE);
    }

    static Object suivantThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(SUIVANT_NAME, ENABLED_PROPERTY, Boolean.FALSE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(SUIVANT_NAME, TEXT_PROPERTY, "Suivant", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(SUIVANT_NAME, VISIBLE_PROPERTY, Boolean.FALSE, BOOLEAN_TYPE);
    }

    /**
     * Opens Screen6 through the runtime's open-another-screen primitive, passing
     * SUIVANT_CLICK_LOCATION and the primitive's name with the call.
     */
    public Object Suivant$Click() throws Throwable {
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen6"), SUIVANT_CLICK_LOCATION,
                "open another screen");
    }

    static Object retoutReplThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(RETOUT_NAME, ENABLED_PROPERTY, Boolean.FALSE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(RETOUT_NAME, TEXT_PROPERTY, "Retour", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(RETOUT_NAME, VISIBLE_PROPERTY, Boolean.FALSE, BOOLEAN_TYPE);
    }

    static Object retoutThunk() throws Throwable {
        runtime.setAndCoerceProperty$Ex(RETOUT_NAME, ENABLED_PROPERTY, Boolean.FALSE, BOOLEAN_TYPE);
        runtime.setAndCoerceProperty$Ex(RETOUT_NAME, TEXT_PROPERTY, "Retour", TEXT_TYPE);
        return runtime.setAndCoerceProperty$Ex(RETOUT_NAME, VISIBLE_PROPERTY, Boolean.FALSE, BOOLEAN_TYPE);
    }

    /**
     * Same as Suivant$Click, but opens Screen1 with RETOUT_CLICK_LOCATION.
     */
    public Object retout$Click() throws Throwable {
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen1"), RETOUT_CLICK_LOCATION,
                "open another screen");
    }

    /**
     * Sets the sound file that Case_à_cocher2$Changed plays.
     */
    static Object son1ReplThunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SON1_NAME, SOURCE_PROPERTY, "Bonnereponsebruitage.mp3", TEXT_TYPE);
    }

    static Object son1Thunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SON1_NAME, SOURCE_PROPERTY, "Bonnereponsebruitage.mp3", TEXT_TYPE);
    }

    /**
     * Sets the sound file that the first and third answers' handlers play.
     */
    static Object son2ReplThunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SON2_NAME, SOURCE_PROPERTY, "BruitagemauvaisereponseQuestionpourunchampion(1).mp3",
                TEXT_TYPE);
    }

    static Object son2Thunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(SON2_NAME, SOURCE_PROPERTY, "BruitagemauvaisereponseQuestionpourunchampion(1).mp3",
                TEXT_TYPE);
    }

    /**
     * Class name without its package, for example "Button" for a Button; dispatchGenericEvent uses
     * it to build handler names. obj must not be null.
     */
    public String getSimpleName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    /**
     * Classic mode is switched on before super.onCreate runs, so it is already set while the Form
     * base class does its own setup.
     */
    @Override
    public void onCreate(Bundle icicle) {
        AppInventorCompatActivity.setClassicModeFromYail(true);
        super.onCreate(icicle);
    }

    /**
     * Receives the messages built by the environment helpers and the dispatch methods and discards
     * them; those callers still format the message first.
     */
    public void androidLogForm(Object value) {
        // Intentionally does nothing.
    }

    /**
     * Overwrites any earlier value bound to the same symbol. form$Mnenvironment must already
     * exist, which run ensures.
     */
    public void addToFormEnvironment(Symbol symbol, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, value));
        this.form$Mnenvironment.put(symbol, value);
    }

    /**
     * Returns defaultValue both when the symbol is unbound and when the environment is still null
     * before run has made it. For example, an unknown handler name with Boolean.FALSE as default
     * gives Boolean.FALSE.
     */
    public Object lookupInFormEnvironment(Symbol symbol, Object defaultValue) {
        Environment environment = this.form$Mnenvironment;
        return environment != null && environment.isBound(symbol)
                ? environment.get(symbol)
                : defaultValue;
    }

    /**
     * Unlike lookupInFormEnvironment, this reads form$Mnenvironment without a null check, so run
     * must have made the environment first.
     */
    public boolean isBoundInFormEnvironment(Symbol symbol) {
        return this.form$Mnenvironment.isBound(symbol);
    }

    public void addToGlobalVarEnvironment(Symbol symbol, Object value) {
        androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, global$Mnvar$Mnenvironment, value));
        this.global$Mnvar$Mnenvironment.put(symbol, value);
    }

    /**
     * Prepends the pair (component . event). $define walks this list as it is, so events are
     * registered newest first.
     */
    public void addToEvents(Object componentName, Object eventName) {
        this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
    }

    /**
     * Prepends a four-element list (container, type, name, init thunk). $define reverses the list,
     * so components are created in the order run added them.
     */
    public void addToComponents(Object container, Object type, Object name, Object initThunk) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(container, type, name, initThunk), this.components$Mnto$Mncreate);
    }

    /**
     * Prepends (symbol thunk). $define reverses the list and calls each thunk to get the
     * variable's value.
     */
    public void addToGlobalVars(Object symbol, Object valueThunk) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(symbol, valueThunk), this.global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Prepends a thunk or Promise. $define reverses the list and forces each entry in the order it
     * was added.
     */
    public void addToFormDoAfterCreation(Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    /**
     * A null error is sent as a null string; anything else is sent as its toString.
     */
    public void sendError(Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Reads the exception's message through the getMessage named part. It shows that message in an
     * alert titled with the YailRuntimeError's error type, or "Runtime Error" for other types,
     * with the button text "End Application". A Throwable thrown while doing so is rethrown
     * unchanged.
     */
    public void processException(Object ex) {
        try {
            Object err = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE_METHOD));
            RuntimeErrorAlert.alert(this, err == null ? null : err.toString(),
                    ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
                    "End Application");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs the handler for one component event and returns true only if the handler finishes
     * without an exception. The component name must be bound in the form environment to the same
     * object that fired the event, compared by identity. A name bound to another object just
     * returns false; a name that is not bound at all also unregisters the event.
     */
    @Override
    public boolean dispatchEvent(Component componentObj, String componentName, String eventName, Object[] args) {
        SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
        boolean result = false;
        if (isBoundInFormEnvironment(componentSymbol)) {
            if (lookupInFormEnvironment(componentSymbol) == componentObj) {
                // lookupHandler returns Boolean.FALSE when nothing is bound under the combined
                // name. The handlers bound in run use names such as Suivant$Click.
                Object handler = lookupHandler(componentName, eventName);
                try {
                    // The Object[] args become a Scheme list passed as the handler's arguments;
                    // the handler methods in this class take no parameters.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    result = true;
                } catch (StopBlocksExecution e) {
                    // The blocks stopped on purpose; nothing to report.
                } catch (PermissionException permissionException) {
                    // A permission failure in the form's own PermissionNeeded event is reported as
                    // a runtime error. Any other permission failure goes to PermissionDenied with
                    // the permission that was needed.
                    permissionException.printStackTrace();
                    if (this == componentObj && IsEqual.apply(eventName, "PermissionNeeded")) {
                        this.processException(permissionException);
                    } else {
                        this.PermissionDenied(componentObj, eventName, permissionException.getPermissionNeeded());
                    }
                } catch (Throwable throwable) {
                    // androidLogForm drops the message, so the processException alert is what
                    // reports the failure. result stays false.
                    this.androidLogForm(throwable.getMessage());
                    throwable.printStackTrace();
                    this.processException(throwable);
                }
            }
        } else {
            EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
        }
        return result;
    }

    /**
     * Looks up a handler named any$<simple class name>$<event>, for example any$Button$Click for a
     * Button's Click. It calls the handler with the component, the notAlreadyHandled flag as a
     * Boolean and then the event arguments. An unbound name yields Boolean.FALSE, and nothing
     * runs. Failures are handled as in dispatchEvent.
     */
    @Override
    public void dispatchGenericEvent(Component componentObj, String eventName, boolean notAlreadyHandled, Object[] args) {
        Object handler = this.lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend(new Object[]{"any$", this.getSimpleName(componentObj), "$", eventName})));
        if (handler != Boolean.FALSE) {
            try {
                Scheme.apply.apply2(handler, lists.cons(componentObj, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            } catch (StopBlocksExecution e) {
                // ignore
            } catch (PermissionException e) {
                e.printStackTrace();
                if (this == componentObj && IsEqual.apply(eventName, "PermissionNeeded")) {
                    this.processException(e);
                } else {
                    this.PermissionDenied(componentObj, eventName, e.getPermissionNeeded());
                }
            } catch (Throwable ex) {
                this.androidLogForm(ex.getMessage());
                ex.printStackTrace();
                this.processException(ex);
            }
        }
    }

    /**
     * Turns both names into strings (null stays null), combines them with
     * EventDispatcher.makeFullEventName and looks up that symbol. The result is Boolean.FALSE when
     * the symbol is unbound.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
    }

    /**
     * Builds the live screen from what run queued, and the order matters. The form must be bound
     * under its name before components are made, because each descriptor's container is looked up
     * by that name. Components must exist before the global thunks and property thunks run, and
     * callInitialize comes last. A YailRuntimeError in the creation steps is reported and skips
     * the remaining steps; other Throwables are rethrown.
     */
    @Override
    public void $define() {
        try {
            Language.setDefaults(Scheme.getInstance());
            try {
                // An Exception from the form body is shown through processException, but setup
                // still continues with whatever the lists hold.
                run();
            } catch (Exception e) {
                this.androidLogForm(e.getMessage());
                this.processException(e);
            }
            Screen5 = this;
            // Binding the form under Screen5 lets lookupInFormEnvironment find the container for
            // every descriptor below.
            this.addToFormEnvironment(SCREEN5_NAME, this);
            // Register the event handlers collected while the form body ran.
            for (Object events = events$Mnto$Mnregister; events != LList.Empty; ) {
                Pair pair = (Pair) events;
                Object eventInfo = pair.getCar();
                Object componentName = lists.car.apply1(eventInfo);
                String componentNameText = componentName == null ? null : componentName.toString();
                Object eventName = lists.cdr.apply1(eventInfo);
                // Events are registered in list order, newest first, because this list is not
                // reversed. In REPL mode the list is empty.
                EventDispatcher.registerEventForDelegation(this, componentNameText, eventName == null ? null : eventName.toString());
                events = pair.getCdr();
            }
            try {
                // Reversing restores run's order: Label1, Case_à_cocher1, Case_à_cocher2,
                // Case_à_cocher3, Label2, Suivant, retout, Son1, Son2, Son3. The three loops below
                // walk this same reversed list.
                LList component$Mndescriptors = lists.reverse(this.components$Mnto$Mncreate);
                // Added after run, so this entry sits at the head of the global list and comes
                // last once reversed. It binds *the-null-value* to null.
                this.addToGlobalVars(NULL_VALUE_GLOBAL, nullValueThunk);
                // Run the actions queued with addToFormDoAfterCreation.
                for (Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation); thunks != LList.Empty; ) {
                    Pair pair = (Pair) thunks;
                    // misc.force evaluates a Promise such as the one wrapping screenPropsThunk, so
                    // screen properties are in place before components are created.
                    misc.force(pair.getCar());
                    thunks = pair.getCdr();
                }
                // Create each component and bind it in the form environment.
                for (Object rest = component$Mndescriptors; rest != LList.Empty; ) {
                    Pair component$Mndescriptor = (Pair) rest;
                    Object componentInfo = component$Mndescriptor.getCar();
                    // In each descriptor, caddr is the component name, cadr the class-name string
                    // and car the container symbol.
                    Object componentName = lists.caddr.apply1(componentInfo);
                    Object component$Mntype = lists.cadr.apply1(componentInfo);
                    // The container symbol is Screen5 for every component here, so this resolves
                    // to the form bound above.
                    Object component$Mncontainer = lookupInFormEnvironment((Symbol) lists.car.apply1(componentInfo));
                    // Invoke.make builds the class named by the type string with the container as
                    // its one constructor argument, for example a Label built with this form.
                    Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
                    // Stores the object in the Java field of the same name, such as Label1, so the
                    // field and the environment binding refer to one object. This needs a field
                    // for each component name.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, component$Mnobject);
                    addToFormEnvironment((Symbol) componentName, component$Mnobject);
                    rest = component$Mndescriptor.getCdr();
                }
                // Evaluate the global variables.
                for (Object pairs = lists.reverse(global$Mnvars$Mnto$Mncreate); pairs != LList.Empty; ) {
                    Pair global$Mnvar$Mnpair = (Pair) pairs;
                    Object varVal = global$Mnvar$Mnpair.getCar();
                    Object var = lists.car.apply1(varVal);
                    Object valueThunk = lists.cadr.apply1(varVal);
                    // Each value thunk is called now, after all components exist, and its result
                    // is bound in the global-variable environment.
                    addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valueThunk));
                    pairs = global$Mnvar$Mnpair.getCdr();
                }
                // Apply the designer properties of each component.
                for (Object rest = component$Mndescriptors; rest != LList.Empty; ) {
                    Pair component$Mndescriptor = (Pair) rest;
                    Object component = component$Mndescriptor.getCar();
                    Object init$Mnthunk = lists.cadddr.apply1(component);
                    // Son3's entry holds Boolean.FALSE instead of a thunk, so it is skipped.
                    if (init$Mnthunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(init$Mnthunk);
                    }
                    rest = component$Mndescriptor.getCdr();
                }
                // loop over the components list and Initialize each component
                for (Object rest = component$Mndescriptors; rest != LList.Empty; ) {
                    Pair component$Mndescriptor = (Pair) rest;
                    Object component = component$Mndescriptor.getCar();
                    Object componentName = lists.caddr.apply1(component);
                    // Reads each component back from its field by name and passes it to
                    // callInitialize, in creation order.
                    callInitialize(SlotGet.field.apply2(this, componentName));
                    rest = component$Mndescriptor.getCdr();
                }
            } catch (YailRuntimeError ex) {
                this.processException(ex);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Joins the names of the given symbols into one symbol; for example, symbols a and b give ab.
     * The loop builds the string list in reverse, so reverseInPlace restores the input order
     * before string-append is applied. Every element must be a Symbol.
     */
    public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
        LList symbols = LList.makeList(argsArray, 0);
        Object result = LList.Empty;
        for (Object rest = symbols; rest != LList.Empty; ) {
            Pair pair = (Pair) rest;
            rest = pair.getCdr();
            result = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), result);
        }
        Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(result));
        return misc.string$To$Symbol((CharSequence) joined);
    }

    /**
     * Always returns null; $define binds its result to *the-null-value*.
     */
    static Object nullValueThunk() {
        return null;
    }

    /**
     * Creates the frame and links it back through $main before any ModuleMethod can be applied,
     * then builds one ModuleMethod per callable part. Each selector number must match the case
     * Screen5$frame uses for that method. lookup-in-form-environment uses selector 5 for both its
     * one- and two-argument forms.
     */
    public Screen5() {
        ModuleInfo.register(this);
        Screen5$frame frame = new Screen5$frame();
        frame.$main = this;
        get$Mnsimple$Mnname = new ModuleMethod(frame, 1, GET_SIMPLE_NAME_PROCEDURE, 4097);
        onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
        android$Mnlog$Mnform = new ModuleMethod(frame, 3, ANDROID_LOG_FORM_PROCEDURE, 4097);
        add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, ADD_TO_FORM_ENVIRONMENT_PROCEDURE, 8194);
        lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, LOOKUP_IN_FORM_ENVIRONMENT_PROCEDURE, 8193);
        is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, IS_BOUND_IN_FORM_ENVIRONMENT_PROCEDURE, 4097);
        add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, ADD_TO_GLOBAL_VAR_ENVIRONMENT_PROCEDURE, 8194);
        add$Mnto$Mnevents = new ModuleMethod(frame, 9, ADD_TO_EVENTS_PROCEDURE, 8194);
        add$Mnto$Mncomponents = new ModuleMethod(frame, 10, ADD_TO_COMPONENTS_PROCEDURE, 16388);
        add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, ADD_TO_GLOBAL_VARS_PROCEDURE, 8194);
        add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, ADD_TO_FORM_DO_AFTER_CREATION_PROCEDURE, 4097);
        send$Mnerror = new ModuleMethod(frame, 13, SEND_ERROR_PROCEDURE, 4097);
        process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
        dispatchEvent = new ModuleMethod(frame, 15, DISPATCH_EVENT_PROCEDURE, 16388);
        dispatchGenericEvent = new ModuleMethod(frame, 16, DISPATCH_GENERIC_EVENT_PROCEDURE, 16388);
        lookup$Mnhandler = new ModuleMethod(frame, 17, LOOKUP_HANDLER_PROCEDURE, 8194);
        // The null-value thunk gets a source-location property, which the other thunks do not.
        ModuleMethod nullValue = new ModuleMethod(frame, 18, null, 0);
        nullValue.setProperty("source-location", "/tmp/runtime18050502916074612482.scm:634");
        nullValueThunk = nullValue;
        $define = new ModuleMethod(frame, 19, "$define", 0);
        screenPropsThunk = new ModuleMethod(frame, 20, null, 0);
        label1ReplThunk = new ModuleMethod(frame, 21, null, 0);
        label1Thunk = new ModuleMethod(frame, 22, null, 0);
        case1ReplThunk = new ModuleMethod(frame, 23, null, 0);
        case1Thunk = new ModuleMethod(frame, 24, null, 0);
        Case_à_cocher1$Changed = new ModuleMethod(frame, 25, CASE1_CHANGED_HANDLER, 0);
        case2ReplThunk = new ModuleMethod(frame, 26, null, 0);
        case2Thunk = new ModuleMethod(frame, 27, null, 0);
        Case_à_cocher2$Changed = new ModuleMethod(frame, 28, CASE2_CHANGED_HANDLER, 0);
        case3ReplThunk = new ModuleMethod(frame, 29, null, 0);
        case3Thunk = new ModuleMethod(frame, 30, null, 0);
        Case_à_cocher3$Changed = new ModuleMethod(frame, 31, CASE3_CHANGED_HANDLER, 0);
        label2ReplThunk = new ModuleMethod(frame, 32, null, 0);
        label2Thunk = new ModuleMethod(frame, 33, null, 0);
        suivantReplThunk = new ModuleMethod(frame, 34, null, 0);
        suivantThunk = new ModuleMethod(frame, 35, null, 0);
        Suivant$Click = new ModuleMethod(frame, 36, SUIVANT_CLICK_HANDLER, 0);
        retoutReplThunk = new ModuleMethod(frame, 37, null, 0);
        retoutThunk = new ModuleMethod(frame, 38, null, 0);
        retout$Click = new ModuleMethod(frame, 39, RETOUT_CLICK_HANDLER, 0);
        son1ReplThunk = new ModuleMethod(frame, 40, null, 0);
        son1Thunk = new ModuleMethod(frame, 41, null, 0);
        son2ReplThunk = new ModuleMethod(frame, 42, null, 0);
        son2Thunk = new ModuleMethod(frame, 43, null, 0);
    }

    /**
     * One-argument lookup. Boolean.FALSE, not null, means unbound, which is what
     * dispatchGenericEvent tests for.
     */
    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    /**
     * Runnable entry point. It runs the form body with the context's consumer replaced by
     * VoidConsumer, so the values that run(CallContext) writes in REPL mode are discarded. The
     * saved consumer and any failure are then handed to ModuleBody.runCleanup.
     */
    @Override
    public void run() {
        CallContext context = CallContext.getInstance();
        Consumer consumer = context.consumer;
        context.consumer = VoidConsumer.instance;
        Throwable failure;
        try {
            run(context);
            failure = null;
        } catch (Throwable throwable) {
            failure = throwable;
        }
        ModuleBody.runCleanup(context, failure, consumer);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast throws the original Throwable, checked or not. The RuntimeException
        // return type only lets callers write throw rethrow(x); the method never returns.
        throw (T) thrown;
    }
}
