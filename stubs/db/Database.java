package db;

/** Stand-in for Room's RoomDatabase, as the DAO copy uses it; supplied by the caller. */
public interface Database {
    void assertNotMainThread();

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();
}
