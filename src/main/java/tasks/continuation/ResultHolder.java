/*
 * Listener given the finished Task, plus an unsupportedOperation hook.
 */
package tasks.continuation;

/**
 * Told when a task completes, whatever its outcome.
 *
 * @param <TResult>: the result type of the task
 */
interface ResultHolder<TResult> {

    void onComplete(Task<TResult> task);

    void unsupportedOperation();
}
