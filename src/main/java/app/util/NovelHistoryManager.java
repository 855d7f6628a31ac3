package app.util;

public class NovelHistoryManager {

    /**
     * Not set by any of this code.
     */
    public static NovelHistoryManager instance;

}
