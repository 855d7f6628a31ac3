/*
 * Holder passed to the manga history page source; it has no behavior.
 */
package app.util;

public class HistoryManager {

    public static HistoryManager instance;

}
