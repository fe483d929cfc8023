package app.sport.core.event;

/**
 * Posted on the event bus when the user logs out; the main screen finishes on it.
 */
public class LogoutEvent {
}
