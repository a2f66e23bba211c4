// Stand-in for Kawa 1.x's gnu.math.IntNum: an integer of any size.
package gnu.math;

import java.math.BigInteger;

/**
 * Unlike Kawa's IntNum, which compares by value, this stub does not override equals or hashCode,
 * so two IntNums of the same value are unequal objects.
 */
public class IntNum extends Number {
    private final BigInteger value;

    private IntNum(BigInteger value) {
        this.value = value;
    }

    public static IntNum make(int value) {
        return new IntNum(BigInteger.valueOf(value));
    }

    /** words: two's complement, least significant word first; {-65536, 0} is 0xFFFF0000. */
    public static IntNum make(int[] words) {
        BigInteger value = words.length > 0 && words[words.length - 1] < 0 ? BigInteger.ONE.negate() : BigInteger.ZERO;
        for (int i = words.length; --i >= 0; ) {
            value = value.shiftLeft(32).or(BigInteger.valueOf(words[i] & 0xFFFFFFFFL));
        }
        return new IntNum(value);
    }

    @Override
    public int intValue() {
        return value.intValue();
    }

    @Override
    public long longValue() {
        return value.longValue();
    }

    @Override
    public float floatValue() {
        return value.floatValue();
    }

    @Override
    public double doubleValue() {
        return value.doubleValue();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
