/*
 * Holds the key "s"; AdLoaderTest expects resolveKeys to keep its item.
 */
package app.special;

public class SpecialKeys {
    public static final String key = "s";
}
