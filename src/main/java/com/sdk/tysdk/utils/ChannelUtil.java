/*
 * Reads a distribution channel identifier, either from a JSON entry packed inside the installed
 * APK or from a content provider queried by package name. getChannel scans the APK's zip entries
 * for a name starting with the given key, parses that entry's text as JSON and returns its
 * "agentgame" field. getChannelId instead asks the provider for this package's row and returns its
 * AGENTID column. When nothing matching is found, both fall back to an empty string.
 */
package com.sdk.tysdk.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

public final class ChannelUtil {

	/**
	 * Entry-name prefix suited to be the key for getChannel; since matching uses startsWith, any
	 * entry whose name begins with this path qualifies.
	 */
	public static final String AGENT_FILE = "META-INF/gamechannel";
	public static String agentId = "";

	public static String getChannel(Context context, String key) {
		Log.w("TYYSDK","channel info getChannel ");
		// 从apk包中获取
		ApplicationInfo appinfo = context.getApplicationInfo();
		// sourceDir is the path of the installed APK, which is a zip archive and can be opened
		// directly with ZipFile.
		String sourceDir = appinfo.sourceDir;
		// 这里就是我们获取到的渠道信息，默认值是空字符串
		String channel = "";
		ZipFile zipfile = null;
		try {
			zipfile = new ZipFile(sourceDir);
			Enumeration<? extends ZipEntry> entries = zipfile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				String entryName = entry.getName();
				// The first matching entry that reads and parses wins; if one fails, the exception
				// is caught inside the loop and the scan goes on to later entries.
				if (entryName.startsWith(key)) {
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					// 读出渠道信息
					InputStream is = zipfile.getInputStream(entry);
					try {
						byte[] buf = new byte[1024];
						int num = -1;
						while (-1 != (num = is.read(buf, 0, buf.length))) {
							bos.write(buf, 0, num);
							bos.flush();
						}
						// 将渠道信息转换成字符串
						String info = bos.toString("utf-8");
						// 关闭相应的流
						bos.close();
						is.close();
						// 先将渠道信息转换成json对象，然后获得渠道号并赋值
						channel = new JSONObject(info).getString("agentgame");
						LG.e_(key + " 渠道信息1 " + channel);
						Log.w("TYYSDK", "channelId : " + channel);
						// Returning here still runs the outer finally block, so the zip file is
						// closed on success too.
						return channel;
					} catch (Exception ex) {
						Log.w("TYYSDK", "channel info ex : " + ex.getMessage());
						ex.printStackTrace();
						bos.close();
						is.close();
					}
				}
			}
		} catch (IOException e) {
			LG.e_(key + " 获得渠道信息异常1 " + e.toString());
			Log.w("TYYSDK", "获得渠道信息异常1   : " + e.toString());
			e.printStackTrace();
		} finally {
			try {
				if (zipfile != null) {
					zipfile.close();
				}
			} catch (IOException e) {
				LG.e_(key + " 获得渠道信息异常2 " + e.toString());
				Log.w("TYYSDK", "获得渠道信息异常2   : " + e.toString());
				e.printStackTrace();
			}
		}
		LG.e_(key + " 渠道信息2 " + channel);
		Log.w("TYYSDK", "获得渠道信息异常2   : " + channel);
		return channel;
	}

	/**
	 * Passes the package name as the only selection argument with a null selection, so matching
	 * rows are left to the provider.
	 */
	public static String getChannelId(Context context) {
		String channelId = "";
		try {
			Uri uri = Uri.parse("content://com.tyy.provider/query");
			ContentResolver resolver = context.getContentResolver();
			Log.w("TYYSDK", "context.getPackageName() : "+context.getPackageName());
			String[] where = { context.getPackageName()};
			Cursor cursor = resolver.query(uri, null, null,where, null);
			if (cursor != null && cursor.getCount() > 0) {
				// Only the first row is read even if the provider returns several.
				if (cursor.moveToNext()) {
					String packageName = cursor.getString(cursor.getColumnIndex("PACKAGENAME"));
					channelId = cursor.getString(cursor.getColumnIndex("AGENTID"));
					Log.w("TYYSDK", "packageName : "+packageName+"          "+"agentId : "+channelId);
				}
			}
			cursor.close();
		} catch (Exception ex) {
			ex.printStackTrace();
			Log.w("TYYSDK", "ex : "+ex.getMessage());
		}
		return channelId;
	}
}
