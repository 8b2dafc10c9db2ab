/*
 * Backslash-escapes the characters that would end or break a single-quoted JavaScript string; the
 * JS calls built in these files pass every inserted value through escape.
 */
package yx.ssp.webbridge;

final class JsStringEscaper {
    private JsStringEscaper() { }

    // Makes a value safe to embed inside a single-quoted JavaScript string literal.
    static String escape(String value) {
        // String.valueOf turns null into the text null rather than throwing; for example, a'b
        // becomes a\'b.
        String text = String.valueOf(value);
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            switch (ch) {
                case '\\': out.append("\\\\"); break;
                case '\'': out.append("\\'"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\u2028': out.append("\\u2028"); break;
                case '\u2029': out.append("\\u2029"); break;
                default: out.append(ch);
            }
        }
        return out.toString();
    }
}
