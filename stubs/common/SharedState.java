package common;

/** Stand-in for the ads SDK's shared-state type (read by the task, never used). */
public final class SharedState {
}
