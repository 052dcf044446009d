package com.solnerex.baselibrary.widget.CityPick;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// Opens the bundled province/city/district database, copying it from assets/city.db on first use.
public class DBOpenHelper {
    private static final String NAME = "city.db";
    private final Context context;

    public DBOpenHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public SQLiteDatabase openDatabase() {
        File file = context.getDatabasePath(NAME);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            File tmp = new File(file.getPath() + ".tmp");
            try (InputStream in = context.getAssets().open(NAME); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } catch (IOException e) {
                throw new IllegalStateException("cannot copy " + NAME, e);
            }
            tmp.renameTo(file);
        }
        return SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }
}
