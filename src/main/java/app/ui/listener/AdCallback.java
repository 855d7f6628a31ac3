package app.ui.listener;

/**
 * Marks the screen that owns a posts list, so its photo grids can reach it.
 */
public interface AdCallback {
}
