package tasks;

/** Stand-in for the gms tasks continuation: runs when the task it is chained on completes. */
public interface Continuation {
    Object then(Task task) throws Exception;
}
