// Stand-in for Kawa 1.x's gnu.kawa.functions.GetNamedPart: object:name, a procedure that calls the object's public method of that name.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GetNamedPart {
    public static final Procedure getNamedPart = new Procedure() {
        @Override
        public Object apply2(Object object, Object name) {
            // Only methods are looked up here, while Kawa's object:name also gives a field's value
            // when the name is a field.
            return new MethodCall(object, name.toString());
        }
    };

    private static final class MethodCall extends Procedure {
        private final Object target;
        private final String name;

        MethodCall(Object target, String name) {
            this.target = target;
            this.name = name;
        }

        /** Calls the first public method of this name whose parameters take the arguments; a number fits any numeric parameter. */
        @Override
        public Object applyN(Object[] args) throws Throwable {
            for (Method method : target.getClass().getMethods()) {
                Object[] converted = method.getName().equals(name) ? convert(method.getParameterTypes(), args) : null;
                if (converted != null) {
                    try {
                        return method.invoke(target, converted);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            }
            throw new NoSuchMethodException(target.getClass().getSimpleName() + " has no method " + name + " for these "
                    + args.length + " argument(s)");
        }

        private static Object[] convert(Class<?>[] types, Object[] args) {
            if (types.length != args.length) {
                return null;
            }
            Object[] converted = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                Class<?> type = types[i];
                Object arg = args[i];
                if (arg instanceof Number && type.isPrimitive() && type != boolean.class && type != char.class) {
                    Number number = (Number) arg;
                    converted[i] = type == int.class ? (Object) number.intValue()
                            : type == long.class ? (Object) number.longValue()
                            : type == float.class ? (Object) number.floatValue() : (Object) number.doubleValue();
                } else if (MethodType.methodType(type).wrap().returnType().isInstance(arg) || arg == null && !type.isPrimitive()) {
                    converted[i] = arg;
                } else {
                    return null;
                }
            }
            return converted;
        }
    }
}
