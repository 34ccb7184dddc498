package com.talratra.guang.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One statistics event kept until it is uploaded (table_stat_event, StatDao): its id, name, content
 * and time, whether it is being uploaded (is_upload) and whether the upload was confirmed (uploaded).
 */
@Entity(tableName = "table_stat_event")
public class Stat {
    /**
     * Primary key. It defaults to an empty string so the non-null column holds, and two events
     * left at the default share one key.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "session_id")
    public String sessionId = "";

    @ColumnInfo(name = "event_name")
    public String eventName;

    @ColumnInfo(name = "content")
    public String content;

    @ColumnInfo(name = "stat_cache_time")
    public long statCacheTime;

    /**
     * The field name differs from the column; queries use is_upload.
     */
    @ColumnInfo(name = "is_upload")
    public boolean uploadEnable;

    @ColumnInfo(name = "uploaded")
    public boolean uploadSuccess;
}
