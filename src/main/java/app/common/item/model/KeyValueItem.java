/*
 * Immutable pair of strings; both fields are final and set only by the constructor.
 */
package app.common.item.model;

public class KeyValueItem {

    public final String key;
    public final String value;

    public KeyValueItem(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
