package tasks.continuation;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

/**
 * This class handles the continuation execution.
 * It can handle the Task result, completion, cancel, failure and success.
 *
 * @param <TResult>: the result type returned from the Task
 * @param <TContinuationResult>: the result type returned from the Continuation
 */
final class ExecutorContinuation<TResult, TContinuationResult>
        implements OnCanceledListener, OnFailureListener, OnSuccessListener<TContinuationResult>, ResultHolder<TResult> {

    private final Executor executor;
    final Continuation<TResult, TContinuationResult> continuation;
    private final CompletionSource<TContinuationResult> completionSource;

    public ExecutorContinuation(Executor executor, Continuation<TResult, TContinuationResult> continuation,
                                CompletionSource<TContinuationResult> completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    @Override
    public final void onCanceled() {
        // Cancellation, failure and success reach the completion source directly on the calling
        // thread, without going through the executor.
        completionSource.setCanceled();
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // The task is handed to the executor rather than handled on the calling thread, so the
        // continuation may run after this method returns.
        executor.execute(new CompleteRunnable(this, task));
    }

    @Override
    public final void onFailure(Exception exception) {
        completionSource.setException(exception);
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        completionSource.setResult(result);
    }

    @Override
    public final void unsupportedOperation() {
        // Every call throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

}
