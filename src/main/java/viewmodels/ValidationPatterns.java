/*
 * Holds one pattern anchored at both ends that accepts a whole string made only of its listed
 * letters, digits, symbols and CJK ideograph range.
 */
package viewmodels;

import kotlin.text.Regex;

public abstract class ValidationPatterns {
    public static final Regex namePattern = new Regex("^[a-zA-Z0-9_.-[\u4e00-\u9fa5]]+$");
}
