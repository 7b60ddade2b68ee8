/*
 * Maps OwnDownloadInfo to the OWN_DOWNLOAD_INFO table. greenDAO calls bindValues to write an
 * entity on insert or update, readEntity to turn a cursor row into an entity, and
 * updateKeyAfterInsert to put the new row id into the entity. Four orders must stay aligned: each
 * property's ordinal, its column position in CREATE TABLE, its bind index (ordinal plus one) and
 * its cursor position (offset plus ordinal). Adding or moving a column means changing all four
 * together.
 */
package com.talrivel.weishiedu.course96k.download.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.talrivel.weishiedu.course96k.download.entity.OwnDownloadInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OWN_DOWNLOAD_INFO" (greenDAO generator form).
 */
public class OwnDownloadInfoDao extends AbstractDao<OwnDownloadInfo, Long> {

    public static final String TABLENAME = "OWN_DOWNLOAD_INFO";

    /**
     * Properties of entity OwnDownloadInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key. Each later ordinal matches the column's place in CREATE
         * TABLE and the offset readEntity adds for it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DownloadId = new Property(1, String.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property CourseId = new Property(2, String.class, "courseId", false, "COURSE_ID");
        public final static Property CourseName = new Property(3, String.class, "courseName", false, "COURSE_NAME");
        public final static Property CourseImg = new Property(4, String.class, "courseImg", false, "COURSE_IMG");
        public final static Property CatalogName = new Property(5, String.class, "catalogName", false, "CATALOG_NAME");
        public final static Property ParentIndex = new Property(6, int.class, "parentIndex", false, "PARENT_INDEX");
        public final static Property ChapterIndex = new Property(7, int.class, "chapterIndex", false, "CHAPTER_INDEX");
        public final static Property Url = new Property(8, String.class, "url", false, "URL");
        public final static Property Path = new Property(9, String.class, "path", false, "PATH");
        public final static Property IsVideo = new Property(10, boolean.class, "isVideo", false, "IS_VIDEO");
        public final static Property Status = new Property(11, int.class, "status", false, "STATUS");
        public final static Property Progress = new Property(12, int.class, "progress", false, "PROGRESS");
    }

    public OwnDownloadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // DaoMaster's helper passes false, so on a fresh database this prefix is empty.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row for a new record.
        // Columns backed by Java primitives are NOT NULL because those fields can never be null;
        // the text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"OWN_DOWNLOAD_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"DOWNLOAD_ID\" TEXT," +
                "\"COURSE_ID\" TEXT," +
                "\"COURSE_NAME\" TEXT," +
                "\"COURSE_IMG\" TEXT," +
                "\"CATALOG_NAME\" TEXT," +
                "\"PARENT_INDEX\" INTEGER NOT NULL," +
                "\"CHAPTER_INDEX\" INTEGER NOT NULL," +
                "\"URL\" TEXT," +
                "\"PATH\" TEXT," +
                "\"IS_VIDEO\" INTEGER NOT NULL," +
                "\"STATUS\" INTEGER NOT NULL," +
                "\"PROGRESS\" INTEGER NOT NULL);");
    }

    /**
     * Leaves the parameter unbound for a null value. Because bindValues clears all bindings first,
     * that parameter is then written as SQL NULL.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OwnDownloadInfo entity) {
        // Statements are reused across entities, so without this clear a null field would keep the
        // value bound for the previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite assigns a fresh row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindString(stmt, 2, entity.getDownloadId());
        bindString(stmt, 3, entity.getCourseId());
        bindString(stmt, 4, entity.getCourseName());
        bindString(stmt, 5, entity.getCourseImg());
        bindString(stmt, 6, entity.getCatalogName());
        stmt.bindLong(7, entity.getParentIndex());
        stmt.bindLong(8, entity.getChapterIndex());
        bindString(stmt, 9, entity.getUrl());
        bindString(stmt, 10, entity.getPath());
        // Booleans are stored as 1 or 0, the form readEntity expects when it tests for non-zero.
        stmt.bindLong(11, entity.isVideo() ? 1L : 0L);
        stmt.bindLong(12, entity.getStatus());
        stmt.bindLong(13, entity.getProgress());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OwnDownloadInfo entity) {
        // Wraps the raw Android statement so that both overloads share one binding routine and one
        // column order.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column, counted from offset. A NULL _id yields a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public OwnDownloadInfo readEntity(Cursor cursor, int offset) {
        OwnDownloadInfo entity = new OwnDownloadInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OwnDownloadInfo entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setDownloadId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCourseId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCourseName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCourseImg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCatalogName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // The primitive columns are read without isNull checks, relying on their NOT NULL
        // constraints.
        entity.setParentIndex(cursor.getInt(offset + 6));
        entity.setChapterIndex(cursor.getInt(offset + 7));
        entity.setUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // A stored 1 gives true and a stored 0 gives false.
        entity.setVideo(cursor.getShort(offset + 10) != 0);
        entity.setStatus(cursor.getInt(offset + 11));
        entity.setProgress(cursor.getInt(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(OwnDownloadInfo entity, long rowId) {
        // Writing the id back lets the same object be updated or deleted by key later. For
        // example, the first insert into a table that has never held rows sets the id to 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OwnDownloadInfo entity) {
        // Returns null for a null entity instead of dereferencing it. hasKey, by contrast, needs a
        // non-null argument.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(OwnDownloadInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True tells greenDAO that an existing object may be refilled in place through the
        // three-argument readEntity, as refresh does.
        return true;
    }
}
