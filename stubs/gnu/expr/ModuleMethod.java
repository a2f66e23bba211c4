// Stand-in for Kawa 1.x's gnu.expr.ModuleMethod: a procedure that its module runs by selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import java.util.HashMap;

public class ModuleMethod extends Procedure {
    private final ModuleBody module;
    public final int selector;
    private final Object name;
    private final HashMap<Object, Object> properties = new HashMap<>();

    /** numArgs: the most arguments times 4096 plus the fewest; the module's matchN checks each call. */
    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        // numArgs is dropped here, while Kawa's ModuleMethod keeps it and answers numArgs() from
        // it.
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    public void setProperty(Object key, Object value) {
        properties.put(key, value);
    }

    /** The module's matchN checks the arguments, then its applyN runs the call; a call it takes no match for goes to its applyN(method, args). */
    @Override
    public Object applyN(Object[] args) throws Throwable {
        CallContext context = CallContext.getInstance();
        switch (args.length) {
            case 0:
                if (module.match0(this, context) >= 0) {
                    return module.apply0(this);
                }
                break;
            case 1:
                if (module.match1(this, args[0], context) >= 0) {
                    return module.apply1(this, args[0]);
                }
                break;
            case 2:
                if (module.match2(this, args[0], args[1], context) >= 0) {
                    return module.apply2(this, args[0], args[1]);
                }
                break;
            case 4:
                if (module.match4(this, args[0], args[1], args[2], args[3], context) >= 0) {
                    return module.apply4(this, args[0], args[1], args[2], args[3]);
                }
                break;
            default:
        }
        return module.applyN(this, args);
    }

    @Override
    public String toString() {
        return "#<procedure " + (name != null ? name : properties.getOrDefault("source-location", selector)) + ">";
    }
}
