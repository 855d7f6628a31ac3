/*
 * greenDAO DAO that maps AdBaseBean to the seven columns of AD_BASE_BEAN, keyed by a Long row id.
 * Writes go through bindValues and reads through readKey and readEntity. After an insert,
 * updateKeyAfterInsert copies the new row id into the bean, which is what hasKey and getKey check
 * later. The order of Properties ordinals, bind positions and cursor offsets must stay the same.
 */
package com.androidx.lv.base.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.androidx.lv.base.bean.AdBaseBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.db.DaoSession;

/**
 * DAO for table "AD_BASE_BEAN" (created by app.db.DbSchemaHelper).
 */
public class AdBaseBeanDao extends AbstractDao<AdBaseBean, Long> {

    public static final String TABLENAME = "AD_BASE_BEAN";

    public static class Properties {
        /**
         * Ordinal n is read at cursor offset + n and bound at position n + 1; _id is the primary
         * key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property AdPlaceEnum = new Property(2, String.class, "adPlaceEnum", false, "AD_PLACE_ENUM");
        public final static Property LoadTypeEnum = new Property(3, String.class, "loadTypeEnum", false, "LOAD_TYPE_ENUM");
        public final static Property ClassifyId = new Property(4, int.class, "classifyId", false, "CLASSIFY_ID");
        public final static Property RuleIntervalNum = new Property(5, int.class, "ruleIntervalNum", false, "RULE_INTERVAL_NUM");
        public final static Property AdNumber = new Property(6, int.class, "adNumber", false, "AD_NUMBER");
    }

    public AdBaseBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdBaseBean entity) {
        // Clearing first makes every parameter skipped below for a null value bind as NULL,
        // instead of keeping a previous entity's value on a reused statement.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            // Bind positions are 1-based, one above the property ordinal.
            stmt.bindLong(1, _id);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String adPlaceEnum = entity.getAdPlaceEnum();
        if (adPlaceEnum != null) {
            stmt.bindString(3, adPlaceEnum);
        }

        String loadTypeEnum = entity.getLoadTypeEnum();
        if (loadTypeEnum != null) {
            stmt.bindString(4, loadTypeEnum);
        }
        // The three ints are bound every time, so they are never NULL.
        stmt.bindLong(5, entity.getClassifyId());
        stmt.bindLong(6, entity.getRuleIntervalNum());
        stmt.bindLong(7, entity.getAdNumber());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdBaseBean entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AdBaseBean readEntity(Cursor cursor, int offset) {
        AdBaseBean entity = new AdBaseBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AdBaseBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAdPlaceEnum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLoadTypeEnum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Int columns are read without a null check, unlike the nullable columns above.
        entity.setClassifyId(cursor.getInt(offset + 4));
        entity.setRuleIntervalNum(cursor.getInt(offset + 5));
        entity.setAdNumber(cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(AdBaseBean entity, long rowId) {
        // The bean is updated in place with SQLite's row id, so it counts as stored from then on.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AdBaseBean entity) {
        return entity != null ? entity.get_id() : null;
    }

    @Override
    public boolean hasKey(AdBaseBean entity) {
        // No null check on entity, unlike getKey.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
