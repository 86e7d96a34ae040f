/*
 * Empty class implementing three handler interfaces and declaring no members.
 */
package unnamed;

public final class CombinedHandler implements EventHandler, ResultHandler, StateHandler {
}
