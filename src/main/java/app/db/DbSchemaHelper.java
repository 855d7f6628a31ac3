/*
 * Creates the four tables for greenDAO's schema version 1 when a new database file is opened. It
 * leaves upgrades to subclasses.
 */
package app.db;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

import util.text.TextUtil;

public abstract class DbSchemaHelper extends DatabaseOpenHelper {

    public DbSchemaHelper(Context context, String name) {
        // The version is fixed at 1. A database that stores a different version is passed to the
        // subclass's onUpgrade.
        super(context, name, 1);
    }

    @Override
    public void onCreate(Database db) {
        Log.i("greenDAO", "Creating tables for schema version 1");
        // Each table has an auto-increment "_id" row key that is separate from its domain id
        // column. Columns marked NOT NULL hold integers that can't be empty.
        db.execSQL(TextUtil.concatStrings("CREATE TABLE ", "\"AD_BASE_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"ID\" TEXT,\"AD_PLACE_ENUM\" TEXT,\"LOAD_TYPE_ENUM\" TEXT,\"CLASSIFY_ID\" INTEGER NOT NULL ,\"RULE_INTERVAL_NUM\" INTEGER NOT NULL ,\"AD_NUMBER\" INTEGER NOT NULL );"));
        db.execSQL(TextUtil.concatStrings("CREATE TABLE ", "\"AD_INFO_BEAN\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"AD_ID\" INTEGER NOT NULL ,\"AD_IMAGE\" TEXT,\"AD_JUMP\" TEXT,\"AD_PLAY\" TEXT,\"AD_SORT\" REAL,\"AD_START_TIME\" INTEGER,\"AD_STOP_TIME\" INTEGER,\"AD_TYPE\" TEXT,\"AD_WEIGHT\" INTEGER NOT NULL ,\"JUMP_TYPE\" INTEGER NOT NULL ,\"MIN_STAY_SECOND\" INTEGER NOT NULL ,\"PLACE_ID\" TEXT,\"AD_NAME\" TEXT);"));
        db.execSQL(TextUtil.concatStrings("CREATE TABLE ", "\"MANGA_HISTORY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"MANGA_ID\" INTEGER NOT NULL ,\"COVER_IMG\" TEXT,\"CHAPTER_NEW_NUM\" INTEGER NOT NULL ,\"IS_END\" INTEGER NOT NULL ,\"MANGA_TITLE\" TEXT,\"MANGA_CHAPTER_ID\" INTEGER NOT NULL ,\"CHAPTER_NUM\" INTEGER NOT NULL );"));
        // Any column added here also has to be added to the drop list in the upgrade helper, or an
        // upgrade would fail when it tries to recreate an existing table.
        db.execSQL(TextUtil.concatStrings("CREATE TABLE ", "\"NOVEL_HISTORY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"COVER_IMG\" TEXT,\"FAKE_LIKES\" INTEGER NOT NULL ,\"FAKE_WATCH_TIMES\" INTEGER NOT NULL ,\"FICTION_ID\" INTEGER NOT NULL ,\"FICTION_SPACE\" INTEGER NOT NULL ,\"FICTION_TITLE\" TEXT,\"FICTION_TYPE\" INTEGER NOT NULL ,\"INFO\" TEXT,\"TAG_LIST\" TEXT);"));
    }
}
