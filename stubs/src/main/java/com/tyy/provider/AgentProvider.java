// Stand-in for another app's channel-id provider; see README.
package com.tyy.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class AgentProvider extends ContentProvider {

	private static final String[] COLUMNS = {"PACKAGENAME", "AGENTID"};
	private final List<ContentValues> rows = new ArrayList<>();

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		rows.add(new ContentValues(values));
		return uri;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(COLUMNS);
		for (ContentValues row : rows) {
			if (row.getAsString(COLUMNS[0]).equals(selectionArgs[0])) {
				cursor.addRow(new Object[] {row.get(COLUMNS[0]), row.get(COLUMNS[1])});
			}
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) { return null; }

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
}
