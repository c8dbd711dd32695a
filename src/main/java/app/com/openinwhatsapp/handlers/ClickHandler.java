package app.com.openinwhatsapp.handlers;

/**
 * Held by NumberAdapter; it calls nothing on it.
 */
public interface ClickHandler {
}
