package sqlite;

/** Stand-in for SupportSQLiteStatement; supplied by the caller. Note bindString's (value, index) order. */
public interface Statement {
    void bindNull(int index);

    void bindString(String value, int index);

    void execute();
}
