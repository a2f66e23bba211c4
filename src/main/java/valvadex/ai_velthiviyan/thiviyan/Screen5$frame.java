/*
 * Routes calls made through the ModuleMethod objects that Screen5 creates to the matching Screen5
 * code, keyed by each method's selector number. For each argument count there is a match method,
 * which checks the arguments and saves them with the method in the CallContext, and an apply
 * method, which makes the call. The zero-argument selectors 18 to 43 are the setup thunks, the
 * form body and the event handlers; the lower selectors are the form's helper procedures. The
 * Screen5 constructor sets the back-reference $main right after it creates the frame, and every
 * instance call goes through it.
 */
package valvadex.ai_velthiviyan.thiviyan;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

public class Screen5$frame extends ModuleBody {
    /**
     * Screen5 instance whose methods the apply cases call. It stays null until the Screen5
     * constructor assigns it, so no instance selector can be applied before then.
     */
    Screen5 $main;

    /**
     * Accepts every zero-argument selector without checks, since none of them take input. It
     * stores the method, sets pc to 0 (the argument count) and returns 0 to accept. Any other
     * selector is left to the ModuleBody default.
     */
    @Override
    public int match0(ModuleMethod proc, CallContext context) {
        switch (proc.selector) {
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
                context.proc = proc;
                context.pc = 0;
                return 0;
            default:
                return super.match0(proc, context);
        }
    }

    /**
     * Static thunks are called directly on Screen5. The form body and the three Changed and two
     * Click handlers need the instance, so they go through $main. Procedures that produce nothing
     * return Values.empty, as selector 19 does.
     */
    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        switch (method.selector) {
            case 18:
                // Value thunk for the *the-null-value* global that $define adds to the global
                // list; it always returns null.
                return Screen5.nullValueThunk();
            case 19:
                $main.$define();
                return Values.empty;
            case 20:
                return Screen5.screenPropsThunk();
            case 21:
                return Screen5.label1ReplThunk();
            case 22:
                return Screen5.label1Thunk();
            case 23:
                return Screen5.case1ReplThunk();
            case 24:
                return Screen5.case1Thunk();
            case 25:
                return $main.Case_à_cocher1$Changed();
            case 26:
                return Screen5.case2ReplThunk();
            case 27:
                return Screen5.case2Thunk();
            case 28:
                return $main.Case_à_cocher2$Changed();
            case 29:
                return Screen5.case3ReplThunk();
            case 30:
                return Screen5.case3Thunk();
            case 31:
                return $main.Case_à_cocher3$Changed();
            case 32:
                return Screen5.label2ReplThunk();
            case 33:
                return Screen5.label2Thunk();
            case 34:
                return Screen5.suivantReplThunk();
            case 35:
                return Screen5.suivantThunk();
            case 36:
                return $main.Suivant$Click();
            case 37:
                return Screen5.retoutReplThunk();
            case 38:
                return Screen5.retoutThunk();
            case 39:
                return $main.retout$Click();
            case 40:
                return Screen5.son1ReplThunk();
            case 41:
                return Screen5.son1Thunk();
            case 42:
                return Screen5.son2ReplThunk();
            case 43:
                return Screen5.son2Thunk();
            default:
                return super.apply0(method);
        }
    }

    /**
     * Selectors 1, 3, 12, 13 and 14 take any single value, 2 needs a Bundle, and 5 and 7 need a
     * Symbol. On success the value, the method and pc 1 are stored and 0 is returned. A rejected
     * argument returns a nonzero code and leaves proc unset.
     */
    @Override
    public int match1(ModuleMethod proc, Object value1, CallContext context) {
        switch (proc.selector) {
            case 1:
            case 3:
            case 12:
            case 13:
            case 14:
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 2:
                // This check lets apply1 cast the argument to Bundle without a ClassCastException
                // when the call comes through this match.
                if (!(value1 instanceof Bundle)) {
                    return -786431;
                }
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 5:
            case 7:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            default:
                return super.match1(proc, value1, context);
        }
    }

    @Override
    public Object apply1(ModuleMethod method, Object arg) throws Throwable {
        // Each cast repeats the check made in match1. Selector 5 with one argument is the lookup
        // that falls back to Boolean.FALSE when the symbol is unbound.
        switch (method.selector) {
            case 1:
                return $main.getSimpleName(arg);
            case 2:
                $main.onCreate((Bundle) arg);
                return Values.empty;
            case 3:
                $main.androidLogForm(arg);
                return Values.empty;
            case 5:
                return $main.lookupInFormEnvironment((Symbol) arg);
            case 7:
                // The boolean is boxed as one of the two shared Boolean constants, so callers that
                // compare against Boolean.FALSE by identity get the right answer.
                return $main.isBoundInFormEnvironment((Symbol) arg) ? Boolean.TRUE : Boolean.FALSE;
            case 12:
                $main.addToFormDoAfterCreation(arg);
                return Values.empty;
            case 13:
                $main.sendError(arg);
                return Values.empty;
            case 14:
                $main.processException(arg);
                return Values.empty;
            default:
                return super.apply1(method, arg);
        }
    }

    /**
     * Selectors 4, 5 and 8 need a Symbol first because they read or write an Environment keyed by
     * symbols; 9, 11 and 17 accept any two values. pc 2 records the argument count.
     */
    @Override
    public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
        switch (proc.selector) {
            case 4:
            case 5:
            case 8:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            case 9:
            case 11:
            case 17:
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            default:
                return super.match2(proc, value1, value2, context);
        }
    }

    @Override
    public Object apply2(ModuleMethod method, Object first, Object second) throws Throwable {
        switch (method.selector) {
            case 4:
                $main.addToFormEnvironment((Symbol) first, second);
                return Values.empty;
            case 5:
                // Two-argument form of the lookup: second is the value returned when the symbol is
                // not bound, for example Boolean.FALSE.
                return $main.lookupInFormEnvironment((Symbol) first, second);
            case 8:
                $main.addToGlobalVarEnvironment((Symbol) first, second);
                return Values.empty;
            case 9:
                $main.addToEvents(first, second);
                return Values.empty;
            case 11:
                $main.addToGlobalVars(first, second);
                return Values.empty;
            case 17:
                return $main.lookupHandler(first, second);
            default:
                return super.apply2(method, first, second);
        }
    }

    /**
     * Selector 10 takes any four values. Selector 15 checks its four arguments in order and
     * returns a different code for the first one that fails, from -786431 for the first argument
     * to -786428 for the fourth. Fields filled before the failing check stay in the context, but
     * proc and pc are set only when all checks pass. Selector 16 checks only the component and the
     * event name.
     */
    @Override
    public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4,
            CallContext context) {
        switch (proc.selector) {
            case 10:
                context.value1 = value1;
                context.value2 = value2;
                context.value3 = value3;
                context.value4 = value4;
                context.proc = proc;
                context.pc = 4;
                return 0;
            case 15:
                if (!(value1 instanceof Component)) {
                    return -786431;
                }
                context.value1 = value1;
                if (!(value2 instanceof String)) {
                    return -786430;
                }
                context.value2 = value2;
                if (!(value3 instanceof String)) {
                    return -786429;
                }
                context.value3 = value3;
                if (!(value4 instanceof Object[])) {
                    return -786428;
                }
                context.value4 = value4;
                context.proc = proc;
                context.pc = 4;
                return 0;
            case 16:
                if (!(value1 instanceof Component)) {
                    return -786431;
                }
                context.value1 = value1;
                if (!(value2 instanceof String)) {
                    return -786430;
                }
                context.value2 = value2;
                // The third argument is the handled flag, and any value is taken (see apply4).
                context.value3 = value3;
                context.value4 = value4;
                context.proc = proc;
                context.pc = 4;
                return 0;
            default:
                return super.match4(proc, value1, value2, value3, value4, context);
        }
    }

    /**
     * Four-argument dispatch: the component-queue entry and the two event entry points, each
     * taking a component, names or a flag, and an argument array.
     */
    @Override
    public Object apply4(ModuleMethod method, Object first, Object second, Object third, Object fourth) throws Throwable {
        switch (method.selector) {
            case 10:
                $main.addToComponents(first, second, third, fourth);
                return Values.empty;
            case 15:
                // The boolean result of dispatchEvent is boxed as a shared Boolean constant.
                return $main.dispatchEvent((Component) first, (String) second, (String) third, (Object[]) fourth)
                        ? Boolean.TRUE : Boolean.FALSE;
            case 16:
                {
                    // Only the Boolean.FALSE instance counts as false here; null, Boolean.TRUE or
                    // any other object becomes true. For example, third = null gives
                    // notAlreadyHandled = true.
                    boolean notAlreadyHandled = third != Boolean.FALSE;
                    $main.dispatchGenericEvent((Component) first, (String) second, notAlreadyHandled, (Object[]) fourth);
                    return Values.empty;
                }
            default:
                return super.apply4(method, first, second, third, fourth);
        }
    }
}
