package app.database;

import sql.SqlConnection;
import util.ClickUtils;

/**
 * Placeholder migration that must never run: every callback throws, so reaching any of them means
 * a real delegate was not installed.
 */
public final class NoOpDelegate extends Migration {
    public NoOpDelegate() {
        // Version -1 and empty identity hashes mark this as the placeholder and match no real
        // schema.
        super(-1, "", "");
    }

    @Override
    public final void createAllTables(SqlConnection connection) {
        ClickUtils.checkNotNullParameter(connection, "connection");
        // The null check still runs first, so a null connection fails on the parameter check
        // rather than this message.
        throw new IllegalStateException("NOP delegate should never be called".toString());
    }

    @Override
    public final void dropAllTables(SqlConnection connection) {
        ClickUtils.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called".toString());
    }

    @Override
    public final void onCreate(SqlConnection connection) {
        ClickUtils.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called".toString());
    }

    @Override
    public final void onOpen(SqlConnection connection) {
        ClickUtils.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called".toString());
    }

    @Override
    public final void onPreMigrate(SqlConnection connection) {
        ClickUtils.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called".toString());
    }

    @Override
    public final void onPostMigrate(SqlConnection connection) {
        ClickUtils.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called".toString());
    }

    @Override
    public final SchemaValidationResult onValidateSchema(SqlConnection connection) {
        ClickUtils.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called".toString());
    }
}
