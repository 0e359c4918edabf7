package tasks.continuation;

/**
 * Told the exception a task failed with.
 */
interface FailureListener {

    void onFailure(Exception exception);
}
