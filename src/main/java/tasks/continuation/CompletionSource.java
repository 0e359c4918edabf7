/*
 * Lets a producer settle an outcome in one of three ways: a value, an exception or cancellation.
 */
package tasks.continuation;

/**
 * Receives the outcome of a piece of work: a result, an exception or cancellation.
 *
 * @param <TResult>: the result type
 */
interface CompletionSource<TResult> {

    void setResult(TResult result);

    void setException(Exception exception);

    void setCanceled();
}
