/*
 * Maps MangaHistory objects to rows of MANGA_HISTORY and back for greenDAO. Before an insert or
 * update, greenDAO calls bindValues to write the row. When loading rows it calls readKey and
 * readEntity, and after an insert it calls updateKeyAfterInsert. The column order fixed in
 * Properties (ordinals 0 to 7) sets both the 1-based statement parameter indexes and the 0-based
 * cursor offsets. A column added or moved must therefore change Properties, bindValues and
 * readEntity together. Id is the nullable Long key in "_id"; the ints and the boolean are stored
 * as integers, and the two strings may be NULL.
 */
package com.androidx.lv.base.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.androidx.lv.base.bean.MangaHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.DaoSession;

/**
 * DAO for table "MANGA_HISTORY" (created by app.db.DbSchemaHelper).
 */
public class MangaHistoryDao extends AbstractDao<MangaHistory, Long> {

    public static final String TABLENAME = "MANGA_HISTORY";

    /**
     * Each Property gives the column ordinal, Java type, field name, primary-key flag and SQL
     * column name; greenDAO queries use these, e.g. where(Properties.MangaId.eq(id)).
     */
    public static class Properties {
        /**
         * Only Id has the primary-key flag set to true, so it alone serves as the entity key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MangaId = new Property(1, int.class, "mangaId", false, "MANGA_ID");
        public final static Property CoverImg = new Property(2, String.class, "coverImg", false, "COVER_IMG");
        public final static Property ChapterNewNum = new Property(3, int.class, "chapterNewNum", false, "CHAPTER_NEW_NUM");
        /**
         * Stored as an integer 0 or 1; bindValues writes it and readEntity reads any nonzero value
         * as true.
         */
        public final static Property IsEnd = new Property(4, boolean.class, "isEnd", false, "IS_END");
        public final static Property MangaTitle = new Property(5, String.class, "mangaTitle", false, "MANGA_TITLE");
        public final static Property MangaChapterId = new Property(6, int.class, "mangaChapterId", false, "MANGA_CHAPTER_ID");
        public final static Property ChapterNum = new Property(7, int.class, "chapterNum", false, "CHAPTER_NUM");
    }

    public MangaHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MangaHistory entity) {
        // The statement is reused for many entities, and a null string or id skips its bind;
        // clearing first makes a skipped slot NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL on insert, and greenDAO then hands the new row id to
        // updateKeyAfterInsert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameter index is the property ordinal plus one, e.g. MangaId has ordinal 1 and binds
        // at index 2.
        stmt.bindLong(2, entity.getMangaId());

        String coverImg = entity.getCoverImg();
        if (coverImg != null) {
            stmt.bindString(3, coverImg);
        }
        stmt.bindLong(4, entity.getChapterNewNum());
        // true becomes 1 and false becomes 0 in IS_END.
        stmt.bindLong(5, entity.getIsEnd() ? 1L : 0L);

        String mangaTitle = entity.getMangaTitle();
        if (mangaTitle != null) {
            stmt.bindString(6, mangaTitle);
        }
        stmt.bindLong(7, entity.getMangaChapterId());
        stmt.bindLong(8, entity.getChapterNum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MangaHistory entity) {
        // Wraps the raw Android statement so that both overloads share the one binding routine
        // above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0; the offset lets greenDAO read this entity from a row whose
        // columns start further right.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MangaHistory readEntity(Cursor cursor, int offset) {
        MangaHistory entity = new MangaHistory();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MangaHistory entity, int offset) {
        // Cursor offsets equal the Properties ordinals, one less than the bind indexes, e.g.
        // CoverImg is bound at 3 and read at offset + 2.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMangaId(cursor.getInt(offset + 1));
        entity.setCoverImg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChapterNewNum(cursor.getInt(offset + 3));
        // Any nonzero value reads back as true, matching the 1 written for true.
        entity.setIsEnd(cursor.getShort(offset + 4) != 0);
        entity.setMangaTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMangaChapterId(cursor.getInt(offset + 6));
        entity.setChapterNum(cursor.getInt(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(MangaHistory entity, long rowId) {
        // Copies the row id the database gave into the entity, so later updates and deletes by key
        // find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MangaHistory entity) {
        // A null entity yields a null key rather than an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(MangaHistory entity) {
        // Unlike getKey, this dereferences entity, so it needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored MangaHistory rows by key.
        return true;
    }
}
