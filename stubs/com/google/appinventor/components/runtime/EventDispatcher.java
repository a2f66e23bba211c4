// Stand-in for App Inventor's EventDispatcher: carries a component's event to the screen that handles it.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class EventDispatcher {
    /** For each screen: event name to the component names registered there for it. */
    private static final Map<HandlesEventDispatching, Map<String, Set<String>>> REGISTRY = new WeakHashMap<>();

    public static void registerEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
        REGISTRY.computeIfAbsent(form, key -> new HashMap<>()).computeIfAbsent(eventName, key -> new LinkedHashSet<>())
                .add(componentName);
    }

    public static void unregisterEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
        registered(form, eventName).remove(componentName);
    }

    public static String makeFullEventName(String componentName, String eventName) {
        return componentName + "$" + eventName;
    }

    /**
     * What a component calls when the user acts on it: the form is offered the event under each name registered
     * there for it, then its generic handlers are, with notAlreadyHandled true when no handler ran.
     */
    public static boolean dispatchEvent(HandlesEventDispatching form, Component component, String eventName, Object... args) {
        boolean handled = false;
        for (String componentName : new ArrayList<>(registered(form, eventName))) {
            handled |= form.dispatchEvent(component, componentName, eventName, args);
        }
        form.dispatchGenericEvent(component, eventName, !handled, args);
        return handled;
    }

    private static Set<String> registered(HandlesEventDispatching form, String eventName) {
        return REGISTRY.getOrDefault(form, new HashMap<>()).getOrDefault(eventName, new LinkedHashSet<>());
    }
}
