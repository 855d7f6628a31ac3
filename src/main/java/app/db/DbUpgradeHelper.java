/*
 * Handles any version change by dropping all four tables and creating them again, so all stored
 * rows are lost.
 */
package app.db;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

import util.text.TextUtil;

public class DbUpgradeHelper extends DbSchemaHelper {

    public DbUpgradeHelper(Context context, String name) {
        super(context,name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", TextUtil.concatMixed("Upgrading schema from version ", oldVersion, " to ", newVersion, " by dropping all tables"));
        // "IF EXISTS" lets the drop succeed when a table is missing, for example after a failed
        // earlier create.
        db.execSQL(TextUtil.concatStrings("DROP TABLE ", TextUtil.concatStrings("IF EXISTS ", "\"AD_BASE_BEAN\"")));
        db.execSQL(TextUtil.concatStrings("DROP TABLE ", TextUtil.concatStrings("IF EXISTS ", "\"AD_INFO_BEAN\"")));
        db.execSQL(TextUtil.concatStrings("DROP TABLE ", TextUtil.concatStrings("IF EXISTS ", "\"MANGA_HISTORY\"")));
        db.execSQL(TextUtil.concatStrings("DROP TABLE ", TextUtil.concatStrings("IF EXISTS ", "\"NOVEL_HISTORY\"")));
        // Recreation reuses the parent's create statements, so both lists must stay in step.
        onCreate(db);
    }
}
