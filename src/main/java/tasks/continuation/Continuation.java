/*
 * Callback handed the finished Task itself rather than its value; CompleteRunnable reports a
 * thrown exception as the owner's failure.
 */
package tasks.continuation;

/**
 * Work to run once a task has completed; what it returns, or throws, becomes the outcome of the
 * continuation.
 *
 * @param <TResult>: the result type of the completed task
 * @param <TContinuationResult>: the result type returned from the continuation
 */
interface Continuation<TResult, TContinuationResult> {

    TContinuationResult then(Task<TResult> task) throws Exception;
}
