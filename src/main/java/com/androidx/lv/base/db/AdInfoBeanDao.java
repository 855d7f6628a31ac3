/*
 * greenDAO DAO that maps AdInfoBean to the fourteen columns of AD_INFO_BEAN, keyed by a Long
 * stored in column _id, which the bean calls id. bindValues writes a bean into a prepared
 * statement, readEntity fills one from a cursor row, and updateKeyAfterInsert puts the new row id
 * back into the bean. Dates travel as epoch milliseconds and the sort value as a nullable double.
 * All three paths share the order of Properties, bind positions and cursor offsets, and that order
 * must not drift.
 */
package com.androidx.lv.base.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.androidx.lv.base.bean.AdInfoBean;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.DaoSession;

/**
 * DAO for table "AD_INFO_BEAN" (created by app.db.DbSchemaHelper).
 */
public class AdInfoBeanDao extends AbstractDao<AdInfoBean, Long> {

    public static final String TABLENAME = "AD_INFO_BEAN";

    public static class Properties {
        /**
         * Property name id maps to column _id; ordinal 0 means cursor offset + 0 and bind position
         * 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AdId = new Property(1, int.class, "adId", false, "AD_ID");
        public final static Property AdImage = new Property(2, String.class, "adImage", false, "AD_IMAGE");
        public final static Property AdJump = new Property(3, String.class, "adJump", false, "AD_JUMP");
        public final static Property AdPlay = new Property(4, String.class, "adPlay", false, "AD_PLAY");
        /**
         * Boxed Double.class, so this column may hold NULL.
         */
        public final static Property AdSort = new Property(5, Double.class, "adSort", false, "AD_SORT");
        /**
         * Declared as Date but stored as the long millisecond value.
         */
        public final static Property AdStartTime = new Property(6, Date.class, "adStartTime", false, "AD_START_TIME");
        public final static Property AdStopTime = new Property(7, Date.class, "adStopTime", false, "AD_STOP_TIME");
        public final static Property AdType = new Property(8, String.class, "adType", false, "AD_TYPE");
        public final static Property AdWeight = new Property(9, int.class, "adWeight", false, "AD_WEIGHT");
        public final static Property JumpType = new Property(10, int.class, "jumpType", false, "JUMP_TYPE");
        public final static Property MinStaySecond = new Property(11, int.class, "minStaySecond", false, "MIN_STAY_SECOND");
        public final static Property PlaceId = new Property(12, String.class, "placeId", false, "PLACE_ID");
        public final static Property AdName = new Property(13, String.class, "adName", false, "AD_NAME");
    }

    public AdInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdInfoBean entity) {
        // Clears all bindings first, so any field skipped below because it is null binds as NULL
        // rather than a value left from a previous entity on the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // adId is a primitive int and is always bound, at position 2.
        stmt.bindLong(2, entity.getAdId());

        String adImage = entity.getAdImage();
        if (adImage != null) {
            stmt.bindString(3, adImage);
        }

        String adJump = entity.getAdJump();
        if (adJump != null) {
            stmt.bindString(4, adJump);
        }

        String adPlay = entity.getAdPlay();
        if (adPlay != null) {
            stmt.bindString(5, adPlay);
        }

        Double adSort = entity.getAdSort();
        if (adSort != null) {
            // Null sort values are left unbound and so stored as NULL; others go in as doubles.
            stmt.bindDouble(6, adSort);
        }

        Date adStartTime = entity.getAdStartTime();
        if (adStartTime != null) {
            // Stored as getTime(): a Date whose getTime() is 1000 is written as 1000 and read back
            // as new Date(1000).
            stmt.bindLong(7, adStartTime.getTime());
        }

        Date adStopTime = entity.getAdStopTime();
        if (adStopTime != null) {
            stmt.bindLong(8, adStopTime.getTime());
        }

        String adType = entity.getAdType();
        if (adType != null) {
            stmt.bindString(9, adType);
        }
        // The three ints at positions 10 to 12 are always bound.
        stmt.bindLong(10, entity.getAdWeight());
        stmt.bindLong(11, entity.getJumpType());
        stmt.bindLong(12, entity.getMinStaySecond());

        String placeId = entity.getPlaceId();
        if (placeId != null) {
            stmt.bindString(13, placeId);
        }

        String adName = entity.getAdName();
        if (adName != null) {
            // Position 14, the last column, matching ordinal 13.
            stmt.bindString(14, adName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdInfoBean entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column of this entity's slice of the row; null when that
        // column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AdInfoBean readEntity(Cursor cursor, int offset) {
        AdInfoBean entity = new AdInfoBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AdInfoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdId(cursor.getInt(offset + 1));
        entity.setAdImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAdJump(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAdPlay(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Nullable columns check isNull first, so NULL comes back as null rather than as a zero or
        // empty value.
        entity.setAdSort(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        // Milliseconds from the column are turned back into a Date.
        entity.setAdStartTime(cursor.isNull(offset + 6) ? null : new Date(cursor.getLong(offset + 6)));
        entity.setAdStopTime(cursor.isNull(offset + 7) ? null : new Date(cursor.getLong(offset + 7)));
        entity.setAdType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Int columns are read without a null check.
        entity.setAdWeight(cursor.getInt(offset + 9));
        entity.setJumpType(cursor.getInt(offset + 10));
        entity.setMinStaySecond(cursor.getInt(offset + 11));
        entity.setPlaceId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAdName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(AdInfoBean entity, long rowId) {
        // Copies SQLite's row id into the bean, so later hasKey and getKey see it as stored.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AdInfoBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AdInfoBean entity) {
        // No null guard on entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
