// Stand-in for Kawa 1.x's gnu.kawa.functions.Format: Scheme's format, with the ~A directive.
package gnu.kawa.functions;

public class Format {
    /** format with each ~A replaced by the next argument, as display shows it. */
    public static String formatToString(int column, Object format, Object... args) {
        StringBuilder out = new StringBuilder();
        String text = String.valueOf(format);
        int next = 0;
        for (int i = 0; i < text.length(); i++) {
            // Only ~A is handled here, while Kawa's format also knows ~S, ~D, ~% and other
            // directives.
            if (text.startsWith("~A", i) && next < args.length) {
                out.append(args[next++]);
                i++;
            } else {
                out.append(text.charAt(i));
            }
        }
        return out.toString();
    }
}
