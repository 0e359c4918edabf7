/*
 * Checks how ExecutorContinuation routes a task's outcome to its completion source: completion
 * goes through the executor, which here only appends each runnable to queued so a test can run it
 * by hand, while cancel, failure and success reach the source at once. The source writes each call
 * into log in call order, so the log shows both what arrived and when.
 */
package tasks.continuation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ExecutorContinuationTest {

    private final List<Runnable> queued = new ArrayList<>();
    private final List<Object> log = new ArrayList<>();
    private final Task<String> task = new Task<String>() { };
    private final CompletionSource<Integer> source = new CompletionSource<Integer>() {
        public void setResult(Integer result) { log.add(result); }
        public void setException(Exception exception) { log.add(exception); }
        public void setCanceled() { log.add("canceled"); }
    };

    private ExecutorContinuation<String, Integer> continuation(Continuation<String, Integer> work) {
        return new ExecutorContinuation<>(queued::add, work, source);
    }

    @Test
    public void completionRunsTheContinuationOnTheExecutorAndSetsItsResult() {
        // The lambda gives 42 only for this exact task, so 42 proves onComplete handed the task
        // through, and the empty log shows nothing ran before the queued runnable.
        continuation(t -> t == task ? 42 : -1).onComplete(task);
        assertTrue(log.isEmpty());
        assertEquals(1, queued.size());
        queued.get(0).run();
        assertEquals(Arrays.asList(42), log);
    }

    @Test
    public void aThrowingContinuationSetsTheException() {
        IOException failure = new IOException("boom");
        continuation(t -> { throw failure; }).onComplete(task);
        queued.get(0).run();
        assertEquals(1, log.size());
        // assertSame needs the very IOException the continuation threw to reach setException, not
        // a wrapper.
        assertSame(failure, log.get(0));
    }

    @Test
    public void cancelFailureAndSuccessReachTheSourceDirectly() {
        ExecutorContinuation<String, Integer> c = continuation(t -> 0);
        IllegalStateException failure = new IllegalStateException();
        c.onCanceled();
        c.onFailure(failure);
        c.onSuccess(7);
        assertEquals(Arrays.asList("canceled", failure, 7), log);
        assertTrue(queued.isEmpty());
    }

    @Test(expected = UnsupportedOperationException.class)
    public void unsupportedOperationThrows() {
        continuation(t -> 0).unsupportedOperation();
    }
}
