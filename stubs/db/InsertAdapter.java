package db;

import app.billing.StoredRecord;

/** Stand-in for Room's EntityInsertionAdapter; supplied by the caller. */
public interface InsertAdapter {
    void insert(StoredRecord record);
}
