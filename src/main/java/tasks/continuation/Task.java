package tasks.continuation;

/**
 * An asynchronous piece of work, handed as it is to the continuation that follows it.
 *
 * @param <TResult>: the result type of the task
 */
interface Task<TResult> {
}
