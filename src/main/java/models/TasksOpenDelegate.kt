package models

import android.content.Intent
import java.util.concurrent.locks.ReentrantLock

/**
 * The superclass receives 2 and two hashes; the first equals the identity_hash that a writes into
 * room_master_table. The database is used only in s.
 */
@Suppress("RemoveRedundantQualifierName")
class TasksOpenDelegate(
    val database: AppDatabase_Impl,
) : androidx.emoji2.text.f(
    2,
    "de23239876be044b761c1914fe586bba",
    "3716c3a06bcd8ce250af596b1dd218ef",
) {
    override fun a(connection: androidx.sqlite.a) {
        // Each NOT NULL column here has notNull true in v, and `id` is the only primary-key
        // column, at position 1 there.
        com.meituan.android.common.sniffer.j.k(connection, "CREATE TABLE IF NOT EXISTS `tasks` (`id` INTEGER NOT NULL, `workflowId` INTEGER, `status` TEXT NOT NULL, `image` TEXT, `video` TEXT, `poster` TEXT, `mark` TEXT, `progress` TEXT, `type` TEXT, `error` TEXT, `placeholder` TEXT, `userId` INTEGER, `preTopicId` TEXT, `haveGallery` INTEGER NOT NULL, `creatorAvatar` TEXT NOT NULL, `creatorName` TEXT NOT NULL, `likeCount` INTEGER NOT NULL, `isILiked` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Matches the single entry in v's indicesTasks: same name, columns, sort orders and
        // non-unique flag.
        com.meituan.android.common.sniffer.j.k(connection, "CREATE INDEX IF NOT EXISTS `index_tasks_userId_id` ON `tasks` (`userId` ASC, `id` DESC)")
        com.meituan.android.common.sniffer.j.k(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // OR REPLACE with the fixed id 42 keeps one identity row, overwriting an older hash
        // instead of failing on the primary key.
        com.meituan.android.common.sniffer.j.k(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de23239876be044b761c1914fe586bba')")
    }

    override fun c(connection: androidx.sqlite.a) {
        // SQLite drops the table's index along with it; room_master_table is left in place.
        com.meituan.android.common.sniffer.j.k(connection, "DROP TABLE IF EXISTS `tasks`")
    }

    override fun r(connection: androidx.sqlite.a) {
    }

    override fun s(connection: androidx.sqlite.a) {
        val invalidationTracker: androidx.room.f = database.e()
        val triggerTracker: androidx.room.U = invalidationTracker.c
        val queryOnly: Boolean = connection.i0("PRAGMA query_only").use { statement ->
            statement.h0()
            statement.E()
        }
        // The tracking table is only set up on writable connections.
        if (!queryOnly) {
            com.meituan.android.common.sniffer.j.k(connection, "PRAGMA temp_store = MEMORY")
            com.meituan.android.common.sniffer.j.k(connection, "PRAGMA recursive_triggers = 1")
            // Dropping first means the CREATE below starts from an empty table, never from
            // invalidated flags left by an earlier open.
            com.meituan.android.common.sniffer.j.k(connection, "DROP TABLE IF EXISTS room_table_modification_log")
            if (triggerTracker.d) {
                com.meituan.android.common.sniffer.j.k(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)")
            } else {
                com.meituan.android.common.sniffer.j.k(
                    connection,
                    "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)".replace("TEMP", ""),
                )
            }
            // Set the tracked table states' flag while holding their lock.
            val tableStates: androidx.compose.runtime.Q = triggerTracker.h_3
            // The cast fails with ClassCastException before locking if c holds anything other than
            // a ReentrantLock.
            val stateLock = tableStates.c as ReentrantLock
            stateLock.lock()
            // The finally block releases the lock even if the write throws, so other holders of
            // the same lock are not blocked.
            try {
                tableStates.b_3 = true
            } finally {
                stateLock.unlock()
            }
        }
        // i and h are both read while holding the j monitor, so they are seen together. When i is
        // null, nothing is sent.
        synchronized(invalidationTracker.j) {
            val client: androidx.room.j? = invalidationTracker.i
            if (client != null) {
                // checkNotNull throws IllegalStateException when a client is set but h is null.
                val intent: Intent = checkNotNull(invalidationTracker.h)
                client.a(intent)
            }
        }
    }

    override fun u(connection: androidx.sqlite.a) {
        // Collect all trigger names first, then drop the FTS content sync ones.
        val triggerNames = buildList<String> {
            connection.i0("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { statement ->
                while (statement.h0()) {
                    add(statement.S(0))
                }
            }
        }
        // For example, a trigger named room_fts_content_sync_notes_BEFORE_UPDATE is dropped and
        // one named tasks_audit is kept. IF EXISTS makes a repeated drop harmless.
        for (triggerName in triggerNames) {
            if (triggerName.startsWith("room_fts_content_sync_")) {
                com.meituan.android.common.sniffer.j.k(connection, "DROP TRIGGER IF EXISTS " + triggerName)
            }
        }
    }

    override fun t(connection: androidx.sqlite.a) {
    }

    /**
     * Returns valid only when the live `tasks` table equals the hard-coded description built
     * first. Any difference yields false, with both descriptions in the message.
     */
    override fun v(connection: androidx.sqlite.a): androidx.room.RoomOpenDelegate.ValidationResult {
        val columnsTasks: MutableMap<String, androidx.room.util.l> = mutableMapOf()
        // Each entry passes primary-key position, 1, name, declared type, default and notNull.
        // Only `id` has position 1; every other column uses 0, as table_info reports for non-key
        // columns.
        columnsTasks.put("id", androidx.room.util.l(1, 1, "id", "INTEGER", null, true))
        columnsTasks.put("workflowId", androidx.room.util.l(
            0,
            1,
            "workflowId",
            "INTEGER",
            null,
            false,
        ))
        columnsTasks.put("status", androidx.room.util.l(0, 1, "status", "TEXT", null, true))
        columnsTasks.put("image", androidx.room.util.l(0, 1, "image", "TEXT", null, false))
        columnsTasks.put("video", androidx.room.util.l(0, 1, "video", "TEXT", null, false))
        columnsTasks.put("poster", androidx.room.util.l(0, 1, "poster", "TEXT", null, false))
        columnsTasks.put("mark", androidx.room.util.l(0, 1, "mark", "TEXT", null, false))
        columnsTasks.put("progress", androidx.room.util.l(
            0,
            1,
            "progress",
            "TEXT",
            null,
            false,
        ))
        columnsTasks.put("type", androidx.room.util.l(0, 1, "type", "TEXT", null, false))
        columnsTasks.put("error", androidx.room.util.l(0, 1, "error", "TEXT", null, false))
        columnsTasks.put("placeholder", androidx.room.util.l(
            0,
            1,
            "placeholder",
            "TEXT",
            null,
            false,
        ))
        columnsTasks.put("userId", androidx.room.util.l(
            0,
            1,
            "userId",
            "INTEGER",
            null,
            false,
        ))
        columnsTasks.put("preTopicId", androidx.room.util.l(
            0,
            1,
            "preTopicId",
            "TEXT",
            null,
            false,
        ))
        // haveGallery and the four columns after it are NOT NULL in a, hence notNull true.
        // Changing only one side makes validation fail.
        columnsTasks.put("haveGallery", androidx.room.util.l(
            0,
            1,
            "haveGallery",
            "INTEGER",
            null,
            true,
        ))
        columnsTasks.put("creatorAvatar", androidx.room.util.l(
            0,
            1,
            "creatorAvatar",
            "TEXT",
            null,
            true,
        ))
        columnsTasks.put("creatorName", androidx.room.util.l(
            0,
            1,
            "creatorName",
            "TEXT",
            null,
            true,
        ))
        columnsTasks.put("likeCount", androidx.room.util.l(
            0,
            1,
            "likeCount",
            "INTEGER",
            null,
            true,
        ))
        columnsTasks.put("isILiked", androidx.room.util.l(
            0,
            1,
            "isILiked",
            "INTEGER",
            null,
            true,
        ))
        // No foreign keys are declared, so any foreign key found in the database breaks the match.
        val foreignKeysTasks: MutableSet<androidx.room.util.m> = mutableSetOf()
        val indicesTasks: MutableSet<androidx.room.util.n> = mutableSetOf()
        // false marks the index as not unique, matching the plain CREATE INDEX in a.
        indicesTasks.add(androidx.room.util.n(listOf("userId", "id"), listOf("ASC", "DESC"), "index_tasks_userId_id", false))
        val infoTasks: androidx.room.util.o = androidx.room.util.o(columnsTasks, foreignKeysTasks, indicesTasks)

        // Read the schema the table currently has in the database.
        val existingColumns: Map<String, androidx.room.util.l> = connection.i0("PRAGMA table_info(`tasks`)").use { statement ->
            if (!statement.h0()) {
                // No row means the table is missing. The empty map can never equal the eighteen
                // expected columns.
                emptyMap()
            } else {
                val nameIndex = com.meituan.android.common.locate.provider.f.m(statement, "name")
                val typeIndex = com.meituan.android.common.locate.provider.f.m(statement, "type")
                val notNullIndex = com.meituan.android.common.locate.provider.f.m(statement, "notnull")
                val primaryKeyIndex = com.meituan.android.common.locate.provider.f.m(statement, "pk")
                val defaultValueIndex = com.meituan.android.common.locate.provider.f.m(statement, "dflt_value")
                buildMap<String, androidx.room.util.l> {
                    // A do-while is used because the row checked above is already current and must
                    // be read before stepping again.
                    do {
                        val name = statement.S(nameIndex)
                        val type = statement.S(typeIndex)
                        val notNull = statement.getLong(notNullIndex) != 0L
                        // pk is 0 outside the primary key and the 1-based key position otherwise,
                        // so `id` reads 1 as expected.
                        val primaryKeyPosition = statement.getLong(primaryKeyIndex).toInt()
                        // A SQL NULL default becomes Kotlin null, matching the null defaults on
                        // the expected side.
                        val defaultValue = if (statement.isNull(defaultValueIndex)) null else statement.S(defaultValueIndex)
                        put(name, androidx.room.util.l(primaryKeyPosition, 2, name, type, defaultValue, notNull))
                    } while (statement.h0())
                }
            }
        }
        val existingForeignKeys: Set<androidx.room.util.m> = connection.i0("PRAGMA foreign_key_list(`tasks`)").use { statement ->
            val idIndex = com.meituan.android.common.locate.provider.f.m(statement, "id")
            val seqIndex = com.meituan.android.common.locate.provider.f.m(statement, "seq")
            val tableIndex = com.meituan.android.common.locate.provider.f.m(statement, "table")
            val onDeleteIndex = com.meituan.android.common.locate.provider.f.m(statement, "on_delete")
            val onUpdateIndex = com.meituan.android.common.locate.provider.f.m(statement, "on_update")
            @Suppress("UNCHECKED_CAST")
            val columnMappings = com.meituan.android.common.locate.repo.request.a.C(statement) as List<androidx.room.util.k>
            // Reset so the loop below walks the rows from the first one again.
            statement.reset()
            buildSet<androidx.room.util.m> {
                while (statement.h0()) {
                    // Only the first row of each foreign key carries its details.
                    if (statement.getLong(seqIndex) != 0L) {
                        continue
                    }
                    val id = statement.getLong(idIndex).toInt()
                    val columnNames = ArrayList<String>()
                    val referenceColumnNames = ArrayList<String>()
                    // Example: a two-column key with id 0 returns rows with seq 0 and 1. Only the
                    // seq 0 row adds an entry, and its column lists take every mapping whose a is
                    // 0, in list order.
                    columnMappings.filter { it.a == id }.forEach { mapping ->
                        columnNames.add(mapping.c)
                        referenceColumnNames.add(mapping.d)
                    }
                    add(androidx.room.util.m(
                        statement.S(tableIndex),
                        statement.S(onDeleteIndex),
                        statement.S(onUpdateIndex),
                        columnNames,
                        referenceColumnNames,
                    ))
                }
            }
        }
        val existingIndices: Set<androidx.room.util.n>? = connection.i0("PRAGMA index_list(`tasks`)").use { statement ->
            val nameIndex = com.meituan.android.common.locate.provider.f.m(statement, "name")
            val originIndex = com.meituan.android.common.locate.provider.f.m(statement, "origin")
            val uniqueIndex = com.meituan.android.common.locate.provider.f.m(statement, "unique")
            // If index_list lacks any of these columns, the index set is null rather than empty.
            if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                return@use null
            }
            buildSet<androidx.room.util.n> {
                while (statement.h0()) {
                    // Only indices created with CREATE INDEX are compared.
                    if ("c" != statement.S(originIndex)) {
                        continue
                    }
                    // A null from D for any index makes the whole result null instead of a partial
                    // set.
                    val indexInfo = com.meituan.android.common.locate.repo.request.a.D(
                        connection,
                        statement.S(nameIndex),
                        statement.getLong(uniqueIndex) == 1L,
                    ) ?: return@use null
                    add(indexInfo)
                }
            }
        }
        val existingTasks: androidx.room.util.o = androidx.room.util.o(existingColumns, existingForeignKeys, existingIndices)
        // The message prints both sides so a mismatch can be spotted by eye.
        if (!infoTasks.equals(existingTasks)) {
            return androidx.room.RoomOpenDelegate.ValidationResult(
                false,
                "tasks(models.Task).\n Expected:\n" + infoTasks + "\n Found:\n" + existingTasks,
            )
        }
        return androidx.room.RoomOpenDelegate.ValidationResult(true, null)
    }
}
