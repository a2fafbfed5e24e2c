// Stand-in for an AndroidX Room (a compiled statement) internal under the name the merged code gives it
// (app.sql.SqlStatement; the served library keeps this internal, and the merged code reaches its R8 names): only the
// members the app's merged classes call, with plain bodies.
package app.sql;

public class SqlStatement {
    public final androidx.sqlite.db.SupportSQLiteStatement statement;

    public SqlStatement(androidx.sqlite.db.SupportSQLiteStatement statement) {
        this.statement = statement;
    }
}
