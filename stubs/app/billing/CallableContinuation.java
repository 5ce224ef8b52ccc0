/*
 * Returns the callable's result as the continuation's own, and any exception from call()
 * propagates unchanged.
 */
package app.billing;

import java.util.concurrent.Callable;

import tasks.Continuation;
import tasks.Task;

/** Stand-in for Crashlytics' background-worker continuation: kind 18 runs the callable, ignoring the task. */
public final class CallableContinuation implements Continuation {
    public final PurchaseHelper owner;
    public final Callable callable;
    public final int kind;

    public CallableContinuation(PurchaseHelper owner, Callable callable, int kind) {
        this.owner = owner;
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) throws Exception {
        return callable.call();
    }
}
