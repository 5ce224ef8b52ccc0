package tasks;

/** Stand-in for the gms continuation task: a Task another task's continuation completes. */
public class QueuedTask extends Task {
}
