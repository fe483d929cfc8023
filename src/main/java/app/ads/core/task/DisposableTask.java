package app.ads.core.task;

/**
 * Work that can be cancelled when its screen goes away.
 */
public interface DisposableTask {
    /**
     * The screen calls this as it goes away.
     */
    void dispose();
}
