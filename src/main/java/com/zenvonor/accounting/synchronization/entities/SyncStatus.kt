package com.zenvonor.accounting.synchronization.entities

/**
 * Where a record stands against the server. Realm rows keep [statusCode] (the ordinal), and
 * read it back with `SyncStatus.values()[sync]`, so the order of the constants is fixed.
 * A record from the server starts as [SYNC_SUCCESS]; one made on the phone with a temporary
 * ("fakefake") id starts as [NEEDS_SYNC_CREATE].
 */
enum class SyncStatus {
    SYNC_SUCCESS,
    NEEDS_SYNC_CREATE,
    NEEDS_SYNC_UPDATE,
    NEEDS_SYNC_DELETE,
    SYNC_ERROR;

    val statusCode: Int
        get() = ordinal

    /** Still to be uploaded: created, changed or deleted here and not yet sent. */
    fun needsSync(): Boolean = this == NEEDS_SYNC_CREATE || this == NEEDS_SYNC_UPDATE || this == NEEDS_SYNC_DELETE

    companion object {
        @JvmStatic
        fun getDefault(): SyncStatus = SYNC_SUCCESS

        @JvmStatic
        fun getDefaultLocal(): SyncStatus = NEEDS_SYNC_CREATE

        val default: SyncStatus
            @JvmName("defaultStatus") get() = getDefault()
    }
}
