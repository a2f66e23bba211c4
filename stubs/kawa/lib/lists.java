// Stand-in for Kawa 1.x's kawa.lib.lists: cons, reverse and the car/cdr procedures.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

public class lists {
    public static final Procedure car = new Cxr(0, true);
    public static final Procedure cdr = new Cxr(1, false);
    public static final Procedure cadr = new Cxr(1, true);
    public static final Procedure caddr = new Cxr(2, true);
    public static final Procedure cadddr = new Cxr(3, true);

    public static Pair cons(Object car, Object cdr) {
        return Pair.make(car, cdr);
    }

    /** A new list of the same elements in reverse order. */
    public static LList reverse(LList list) {
        LList reversed = LList.Empty;
        for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
            reversed = Pair.make(((Pair) rest).getCar(), reversed);
        }
        return reversed;
    }

    /** Takes cdrs cdrs of its argument, then its car when takeCar. */
    private static final class Cxr extends Procedure {
        private final int cdrs;
        private final boolean takeCar;

        Cxr(int cdrs, boolean takeCar) {
            this.cdrs = cdrs;
            this.takeCar = takeCar;
        }

        @Override
        public Object apply1(Object list) {
            for (int i = 0; i < cdrs; i++) {
                list = ((Pair) list).getCdr();
            }
            return takeCar ? ((Pair) list).getCar() : list;
        }
    }
}
