package app.backnav;

/**
 * Something that can be undone, such as a callback's attachment to its dispatcher.
 */
public interface Cancellable {
    void cancel();
}
