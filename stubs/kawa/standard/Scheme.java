// Stand-in for Kawa 1.x's kawa.standard.Scheme: the Scheme language, with apply and the call of a procedure value.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import java.util.ArrayList;

/**
 * Unlike Kawa's Scheme, whose instance holds the standard Scheme environment of procedures, this
 * stub's instance sets up no environment and carries only apply and applyToArgs.
 */
public class Scheme extends Language {
    private static final Scheme INSTANCE = new Scheme();

    /** apply2(procedure, list): calls the procedure with the list's elements. */
    public static final Procedure apply = new Procedure() {
        @Override
        public Object apply2(Object procedure, Object list) throws Throwable {
            ArrayList<Object> args = new ArrayList<>();
            for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
                args.add(((Pair) rest).getCar());
            }
            Procedure proc = (Procedure) procedure;
            switch (args.size()) {
                case 0:
                    return proc.apply0();
                case 1:
                    return proc.apply1(args.get(0));
                case 2:
                    return proc.apply2(args.get(0), args.get(1));
                case 3:
                    return proc.apply3(args.get(0), args.get(1), args.get(2));
                case 4:
                    return proc.apply4(args.get(0), args.get(1), args.get(2), args.get(3));
                default:
                    return proc.applyN(args.toArray());
            }
        }
    };

    /** apply1(procedure): calls it with no arguments. */
    public static final Procedure applyToArgs = new Procedure() {
        @Override
        public Object apply1(Object procedure) throws Throwable {
            return ((Procedure) procedure).apply0();
        }
    };

    public static Scheme getInstance() {
        return INSTANCE;
    }
}
