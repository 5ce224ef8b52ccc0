package statements;

import sqlite.Statement;

/** Stand-in for Room's SharedSQLiteStatement; supplied by the caller. */
public interface SharedStatement {
    Statement acquire();

    void release(Statement statement);
}
