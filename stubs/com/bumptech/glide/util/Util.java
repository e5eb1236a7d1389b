// Stand-in for com.bumptech.glide.util.Util: served Glide holds HEX_CHAR_ARRAY private, and
// AbstractState reads it. The sixteen hexadecimal digits, lower case.
package com.bumptech.glide.util;

public final class Util {
    public static final char[] HEX_CHAR_ARRAY = "0123456789abcdef".toCharArray();

    private Util() {
    }
}
