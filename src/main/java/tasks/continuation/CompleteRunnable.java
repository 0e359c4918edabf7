/*
 * Carries a finished Task to the owner's executor, where run feeds it to the continuation and
 * reports the outcome to the owner.
 */
package tasks.continuation;

/**
 * Runs on the executor of an ExecutorContinuation: applies its continuation to the completed task
 * and completes its source with the result, or with the exception the continuation throws.
 *
 * @param <TResult>: the result type of the completed task
 * @param <TContinuationResult>: the result type returned from the continuation
 */
final class CompleteRunnable<TResult, TContinuationResult> implements Runnable {

    private final ExecutorContinuation<TResult, TContinuationResult> owner;
    private final Task<TResult> task;

    CompleteRunnable(ExecutorContinuation<TResult, TContinuationResult> owner, Task<TResult> task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        TContinuationResult result;
        try {
            // Only an exception from then counts as failure. onSuccess sits outside the try, so an
            // exception it throws reaches the executor instead of onFailure. The early return
            // keeps both from being called.
            result = owner.continuation.then(task);
        } catch (Exception exception) {
            owner.onFailure(exception);
            return;
        }
        owner.onSuccess(result);
    }
}
