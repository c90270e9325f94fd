/*
 * Wraps small jobs as Kotlin functions keyed by kind. The first group is single-statement SQL jobs
 * on MyListVideo and RecentlyPlayedVideo matched by post_id, run with the connection that
 * DBUtil.performBlocking supplies. The second group is two string builders that join text with a
 * line. Each SQL kind prepares a statement, binds text, steps it and closes it in a finally block,
 * so the statement is released even when binding or stepping throws. Count kinds return an
 * Integer, and delete kinds return null.
 */
package app.mylist.db;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VideoDbCallback implements Function1 {
    public final int kind;
    /**
     * Either the post_id to match or, for kinds 4 and up, the prefix to join.
     */
    public final String text;

    public VideoDbCallback(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 3 expect a SQLiteConnection and bind text as the single post_id parameter; kinds
        // 4 and up expect a String.
        switch (this.kind) {
            case 0:
                SQLiteConnection connection = (SQLiteConnection) obj;
                final String deletedPostId = this.text;
                final SQLiteStatement statement = connection.prepare("DELETE FROM MyListVideo WHERE post_id = ?");
                try {
                    if (deletedPostId == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, deletedPostId);
                    }
                    // A single step runs the whole DELETE, and its result is not checked.
                    statement.step();
                    return null;
                } finally {
                    statement.close();
                }
            case 1:
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                final String countedPostId = this.text;
                final SQLiteStatement statement2 = connection2.prepare("SELECT COUNT(*) FROM MyListVideo WHERE post_id = ?");
                try {
                    if (countedPostId == null) {
                        statement2.bindNull(1);
                    } else {
                        statement2.bindText(1, countedPostId);
                    }
                    // COUNT(*) always yields one row, so the 0 fallback covers only a step that
                    // returns false. The long count is narrowed to int.
                    return Integer.valueOf(statement2.step() ? (int) statement2.getLong(0) : 0);
                } finally {
                    statement2.close();
                }
            case 2:
                SQLiteConnection connection3 = (SQLiteConnection) obj;
                final String historyCountedPostId = this.text;
                // Same count as kind 1, but on RecentlyPlayedVideo.
                final SQLiteStatement statement3 = connection3.prepare("SELECT COUNT(*) FROM RecentlyPlayedVideo WHERE post_id = ?");
                try {
                    if (historyCountedPostId == null) {
                        statement3.bindNull(1);
                    } else {
                        statement3.bindText(1, historyCountedPostId);
                    }
                    return Integer.valueOf(statement3.step() ? (int) statement3.getLong(0) : 0);
                } finally {
                    statement3.close();
                }
            case 3:
                SQLiteConnection connection4 = (SQLiteConnection) obj;
                final String historyDeletedPostId = this.text;
                final SQLiteStatement statement4 = connection4.prepare("DELETE FROM RecentlyPlayedVideo WHERE post_id = ?");
                try {
                    if (historyDeletedPostId == null) {
                        statement4.bindNull(1);
                    } else {
                        statement4.bindText(1, historyDeletedPostId);
                    }
                    statement4.step();
                    return null;
                } finally {
                    statement4.close();
                }
            case 4:
                // Rejects a null line, then puts the prefix in front of it; for example, text "> "
                // and line "a" give "> a".
                Intrinsics.checkNotNullParameter((String) obj, "line");
                return this.text + ((String) obj);
            default:
                String line = (String) obj;
                Intrinsics.checkNotNullParameter(line, "it");
                // With prefix "ab" (length 2), a line of 3 blanks is kept, a single blank becomes
                // "ab", and "x" becomes "abx".
                String prefix = this.text;
                // A blank line is kept only if it is at least as long as the prefix; other lines get the prefix
                return StringsKt.isBlank(line) ? line.length() >= prefix.length() ? line : prefix : prefix + line;
        }
    }
}
