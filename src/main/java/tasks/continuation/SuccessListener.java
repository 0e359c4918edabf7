package tasks.continuation;

/**
 * Told the result a task succeeded with.
 *
 * @param <TResult>: the result type of the task
 */
interface SuccessListener<TResult> {

    void onSuccess(TResult result);
}
