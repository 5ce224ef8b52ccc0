package tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/** Stand-in for the gms Task: completes once, with a result or an exception; continuations run on their executor. */
public class Task {
    private boolean complete;
    private Object result;
    private Exception exception;
    private final ArrayList<Runnable> waiting = new ArrayList<>();

    /** Tasks.forResult: a task already complete with result. */
    public static Task forResult(Object result) {
        Task task = new Task();
        task.complete(result, null);
        return task;
    }

    public final synchronized boolean isComplete() {
        return complete;
    }

    /** The result; null while incomplete or after a failure. */
    public final synchronized Object getResult() {
        return result;
    }

    public final synchronized Exception getException() {
        return exception;
    }

    /** The returned task completes with the continuation's return value or exception. */
    public final QueuedTask continueWith(Executor executor, Continuation continuation) {
        QueuedTask next = new QueuedTask();
        whenComplete(() -> executor.execute(() -> {
            try {
                next.complete(continuation.then(this), null);
            } catch (Exception e) {
                next.complete(null, e);
            }
        }));
        return next;
    }

    /** The continuation returns a Task; the returned task completes as that task does. */
    public final QueuedTask continueWithTask(Executor executor, Continuation continuation) {
        QueuedTask next = new QueuedTask();
        whenComplete(() -> executor.execute(() -> {
            try {
                Task inner = (Task) continuation.then(this);
                inner.whenComplete(() -> next.complete(inner.getResult(), inner.getException()));
            } catch (Exception e) {
                next.complete(null, e);
            }
        }));
        return next;
    }

    final void complete(Object result, Exception exception) {
        ArrayList<Runnable> run;
        synchronized (this) {
            this.complete = true;
            this.result = result;
            this.exception = exception;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    private void whenComplete(Runnable action) {
        synchronized (this) {
            if (!complete) {
                waiting.add(action);
                return;
            }
        }
        action.run();
    }
}
