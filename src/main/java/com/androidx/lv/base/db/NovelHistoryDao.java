/*
 * Maps NovelHistory objects to rows of NOVEL_HISTORY and back for greenDAO, in the same pattern as
 * the manga history table. The Properties ordinals 0 to 9 fix both the bind indexes (ordinal + 1)
 * and the cursor offsets (ordinal). The difference is tagList: on write, a shared Gson turns the
 * entity's List<String> into JSON text. On read, the text is parsed back into a list. A null list
 * is stored as NULL and reads back as null, while an empty list is stored as "[]" and reads back
 * empty. Id is the nullable Long key in "_id".
 */
package com.androidx.lv.base.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.androidx.lv.base.bean.NovelHistory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.DaoSession;

/**
 * DAO for table "NOVEL_HISTORY" (created by app.db.DbSchemaHelper). TAG_LIST holds the tag list as JSON.
 */
public class NovelHistoryDao extends AbstractDao<NovelHistory, Long> {

    public static final String TABLENAME = "NOVEL_HISTORY";

    /**
     * Ordinals here must stay in step with the indexes in bindValues and the offsets in
     * readEntity.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CoverImg = new Property(1, String.class, "coverImg", false, "COVER_IMG");
        public final static Property FakeLikes = new Property(2, int.class, "fakeLikes", false, "FAKE_LIKES");
        public final static Property FakeWatchTimes = new Property(3, int.class, "fakeWatchTimes", false, "FAKE_WATCH_TIMES");
        public final static Property FictionId = new Property(4, int.class, "fictionId", false, "FICTION_ID");
        public final static Property FictionSpace = new Property(5, int.class, "fictionSpace", false, "FICTION_SPACE");
        public final static Property FictionTitle = new Property(6, String.class, "fictionTitle", false, "FICTION_TITLE");
        public final static Property FictionType = new Property(7, int.class, "fictionType", false, "FICTION_TYPE");
        public final static Property Info = new Property(8, String.class, "info", false, "INFO");
        /**
         * Declared as String because the column holds the JSON text of the list, so a query on
         * TagList compares that text, e.g. ["a","b"].
         */
        public final static Property TagList = new Property(9, String.class, "tagList", false, "TAG_LIST");
    }

    /**
     * One Gson instance serves every row, both in bindValues and in readEntity.
     */
    private final Gson gson = new Gson();

    public NovelHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NovelHistory entity) {
        // Clearing is needed because null fields skip their bind; otherwise a reused statement
        // would keep the previous entity's value in those slots.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, and greenDAO then passes the new row id to
        // updateKeyAfterInsert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String coverImg = entity.getCoverImg();
        if (coverImg != null) {
            stmt.bindString(2, coverImg);
        }
        // FakeLikes has ordinal 2, so it binds at index 3; the ints that follow continue the same
        // ordinal-plus-one rule.
        stmt.bindLong(3, entity.getFakeLikes());
        stmt.bindLong(4, entity.getFakeWatchTimes());
        stmt.bindLong(5, entity.getFictionId());
        stmt.bindLong(6, entity.getFictionSpace());

        String fictionTitle = entity.getFictionTitle();
        if (fictionTitle != null) {
            stmt.bindString(7, fictionTitle);
        }
        stmt.bindLong(8, entity.getFictionType());

        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(9, info);
        }

        // A list such as ["a","b"] is stored as the text ["a","b"], an empty list as [], and a
        // null list leaves the column NULL.
        List<String> tagList = entity.getTagList();
        if (tagList != null) {
            stmt.bindString(10, gson.toJson(tagList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NovelHistory entity) {
        // Wraps the raw Android statement so that both overloads share one binding routine and the
        // same JSON handling.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset + 0 and keeps a NULL key as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NovelHistory readEntity(Cursor cursor, int offset) {
        NovelHistory entity = new NovelHistory();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NovelHistory entity, int offset) {
        // Each offset equals the Properties ordinal, e.g. FictionTitle is bound at 7 and read at
        // offset + 6.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCoverImg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFakeLikes(cursor.getInt(offset + 2));
        entity.setFakeWatchTimes(cursor.getInt(offset + 3));
        entity.setFictionId(cursor.getInt(offset + 4));
        entity.setFictionSpace(cursor.getInt(offset + 5));
        entity.setFictionTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFictionType(cursor.getInt(offset + 7));
        entity.setInfo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // The anonymous TypeToken subclass keeps the generic type List<String> for Gson, which
        // List.class alone would lose. NULL gives a null list, and text ["a","b"] gives a
        // two-element list.
        entity.setTagList(cursor.isNull(offset + 9) ? null : gson.<List<String>>fromJson(cursor.getString(offset + 9), new TypeToken<List<String>>() {}.getType()));
    }

    @Override
    protected final Long updateKeyAfterInsert(NovelHistory entity, long rowId) {
        // Copies the row id the database assigned into the entity, so later updates and deletes by
        // key match this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NovelHistory entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(NovelHistory entity) {
        // Needs a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored NovelHistory rows by key.
        return true;
    }
}
