package app.billing;

/** Stand-in for WorkManager's WorkProgress entity: a record the caller's InsertAdapter stores. */
public interface StoredRecord {
}
