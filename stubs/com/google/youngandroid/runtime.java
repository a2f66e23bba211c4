// Stand-in for App Inventor's YAIL runtime (com.google.youngandroid.runtime): what a compiled screen calls to find
// its components, set their properties, call their methods and primitives, and, for a live-testing companion, to
// change a running screen at once.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.util.ArrayList;
import kawa.standard.Scheme;

public class runtime implements Runnable {
    public static final runtime $instance = new runtime();

    /** Not false only while a live-testing companion applies screens; the app leaves it false. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;

    /** The form whose blocks run. */
    public static Object $Stthis$Mnform$St;

    /** apply1(name): the current form opens the screen of that name. */
    public static final Procedure open$Mnanother$Mnscreen = new Procedure() {
        @Override
        public Object apply1(Object screenName) {
            ((Form) $Stthis$Mnform$St).switchForm(screenName.toString());
            return Values.empty;
        }
    };

    /** The runtime's one-time set-up: its procedures are made with the class, so nothing is left to do. */
    @Override
    public void run() {
    }

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static void initRuntime() {
        setThisForm();
    }

    /** Sets the property of the component (a symbol names one in the current form) to the value, coerced by type. */
    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
        return callComponentMethod(component, property, LList.list1(value), LList.list1(type));
    }

    /** Calls the component's method with the arguments, each coerced by its type; gives the method's result. */
    public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
        Object target = component instanceof Symbol ? lookup((Symbol) component) : component;
        Object[] coerced = coerce(args, types, method);
        try {
            return ((Procedure) GetNamedPart.getNamedPart.apply2(target, method)).applyN(coerced);
        } catch (NoSuchMethodException e) {
            throw new YailRuntimeError(e.getMessage(), "No such method");
        }
    }

    /** Applies the primitive to the arguments, each coerced by its type; a failure carries the description. */
    public static Object callYailPrimitive(Object primitive, Object args, Object types, Object description) {
        try {
            return Scheme.apply.apply2(primitive, LList.makeList(coerce(args, types, description), 0));
        } catch (Throwable failure) {
            throw new YailRuntimeError("The operation " + description + " failed: " + failure.getMessage(),
                    "Error in " + description);
        }
    }

    /** Creates the component in the container of the current form, binds it there, sets its field, then runs thunk. */
    public static Object addComponentWithinRepl(Object container, Object type, Object name, Object thunk) throws Throwable {
        Form form = (Form) $Stthis$Mnform$St;
        Object component = Invoke.make.apply2(type, lookup((Symbol) container));
        form.addToFormEnvironment((Symbol) name, component);
        SlotSet.set$Mnfield$Ex.apply3(form, name, component);
        return thunk == Boolean.FALSE ? Values.empty : Scheme.applyToArgs.apply1(thunk);
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) {
        ((Form) $Stthis$Mnform$St).addToFormEnvironment(name, value);
    }

    private static Object lookup(Symbol name) {
        Object component = ((Form) $Stthis$Mnform$St).lookupInFormEnvironment(name);
        if (component == Boolean.FALSE) {
            throw new YailRuntimeError("There is no component named " + name, "Component not found");
        }
        return component;
    }

    private static Object[] coerce(Object args, Object types, Object operation) {
        ArrayList<Object> coerced = new ArrayList<>();
        for (Object arg = args, type = types; arg != LList.Empty; arg = ((Pair) arg).getCdr(), type = ((Pair) type).getCdr()) {
            coerced.add(coerce(((Pair) arg).getCar(), String.valueOf(((Pair) type).getCar()), operation));
        }
        return coerced.toArray();
    }

    private static Object coerce(Object value, String type, Object operation) {
        if (type.equals("text") && (value instanceof CharSequence || value instanceof Number)) {
            return value.toString();
        }
        if (type.equals("number") && value instanceof Number || type.equals("boolean") && value instanceof Boolean) {
            return value;
        }
        if (type.equals("number") && value instanceof CharSequence) {
            try {
                return Double.valueOf(value.toString());
            } catch (NumberFormatException e) {
                // not a number: reported below
            }
        }
        throw new YailRuntimeError("The value " + value + " is not " + type + ", as " + operation + " needs",
                "Bad arguments to " + operation);
    }
}
