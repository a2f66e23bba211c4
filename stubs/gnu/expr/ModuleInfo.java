// Stand-in for Kawa 1.x's gnu.expr.ModuleInfo: the table of module instances.
package gnu.expr;

import java.util.Map;
import java.util.WeakHashMap;

public class ModuleInfo {
    private static final Map<Class<?>, Object> INSTANCES = new WeakHashMap<>();

    /** Records the module as the running instance of its class. */
    public static synchronized void register(Object instance) {
        INSTANCES.put(instance.getClass(), instance);
    }
}
