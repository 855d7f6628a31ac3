/*
 * Declares an empty class that carries no fields and no behavior.
 */
package app.event;

public class PlaceholderEvent {
}
