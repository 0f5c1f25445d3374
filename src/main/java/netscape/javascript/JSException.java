/*
 * Checked exception recording where a script error occurred, with placeholder defaults.
 */
package netscape.javascript;

public class JSException extends Exception {
    /**
     * Package-private fields, so only code in this package can set them.
     */
    String fileName      = "unknown";
    int    lineNumber    = 0;
    String source        = "";
    int    position      = 0;
}
