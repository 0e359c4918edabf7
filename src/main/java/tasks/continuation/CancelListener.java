package tasks.continuation;

/**
 * Told when the task it listens to is canceled.
 */
interface CancelListener {

    void cancel();
}
