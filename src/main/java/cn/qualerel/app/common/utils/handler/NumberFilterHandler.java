/*
 * Reduces typed text to its digits, which InputFilterHelper then applies.
 */
package cn.qualerel.app.common.utils.handler;

/**
 * Lets only digits through an input field.
 */
public class NumberFilterHandler {
    public CharSequence filter(CharSequence source) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < source.length(); i++) {
            // isDigit also accepts digits of other scripts, such as full-width ones. Empty input
            // gives empty output.
            if (Character.isDigit(source.charAt(i))) {
                out.append(source.charAt(i));
            }
        }
        return out;
    }
}
