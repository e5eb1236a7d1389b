/*
 * Appends a class's name and then a suffix to a caller's builder, and returns all of the builder's
 * content.
 */
package app.browser

object ClassNameAppender {
    fun appendClassName(c: Class<*>, builder: StringBuilder, s: String?): String {
        builder.append(c.name)
        // A null suffix is appended as the text "null".
        builder.append(s)
        return builder.toString()
    }
}
