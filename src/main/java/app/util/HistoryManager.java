package app.util;

public class HistoryManager {

    /**
     * Not set by any of this code.
     */
    public static HistoryManager instance;

}
