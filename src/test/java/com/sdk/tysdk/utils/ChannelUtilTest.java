/*
 * Tests ChannelUtil under Robolectric: reading the channel from test APK files and looking up the
 * agent id through a content provider. channelOfApk writes a temporary zip from name and content
 * pairs, points the app's sourceDir at it and reads the channel. provide registers AgentProvider
 * and inserts one package-to-agent row.
 */
package com.sdk.tysdk.utils;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.tyy.provider.AgentProvider;
import com.valtevik.sdk.SdkTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.*;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ChannelUtilTest extends SdkTest {

	private final Context app = RuntimeEnvironment.getApplication();

	private String channelOfApk(String... entries) throws IOException {
		File apk = File.createTempFile("game", ".apk");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			// entries alternate name and content, so their count must be even.
			for (int i = 0; i < entries.length; i += 2) {
				zip.putNextEntry(new ZipEntry(entries[i]));
				zip.write(entries[i + 1].getBytes("UTF-8"));
			}
		}
		app.getApplicationInfo().sourceDir = apk.getPath();
		return ChannelUtil.getChannel(app, ChannelUtil.AGENT_FILE);
	}

	private void provide(String packageName, String agentId) {
		Robolectric.setupContentProvider(AgentProvider.class, "com.tyy.provider");
		ContentValues row = new ContentValues();
		row.put("PACKAGENAME", packageName);
		row.put("AGENTID", agentId);
		app.getContentResolver().insert(Uri.parse("content://com.tyy.provider/query"), row);
	}

	@Test
	public void getChannelReadsTheFirstGoodEntry() throws IOException {
		assertEquals("1", channelOfApk("META-INF/gamechannel", "{\"agentgame\":\"1\"}"));
		// The first entry holds cut-off JSON and is passed over; the value from the next entry is
		// returned.
		assertEquals("2", channelOfApk("META-INF/gamechannel1", "{\"agentgame\":", "META-INF/gamechannel2",
				"{\"agentgame\":\"2\"}"));
		// Neither an entry under another name nor, below, a missing APK file yields a channel
		// value.
		assertEquals("", channelOfApk("META-INF/other", "{\"agentgame\":\"3\"}"));
		app.getApplicationInfo().sourceDir = "/no/such.apk";
		assertEquals("", ChannelUtil.getChannel(app, ChannelUtil.AGENT_FILE));
	}

	@Test
	public void getChannelIdAndInitAskTheProviderForThisPackage() {
		assertEquals("", ChannelUtil.getChannelId(app));
		provide("other.game", "4");
		// A row for a different package does not match this app.
		assertEquals("", ChannelUtil.getChannelId(app));
		provide(app.getPackageName(), "5");
		// After init, the id found for this package is kept in ChannelUtil.agentId.
		initGame();
		assertEquals("5", ChannelUtil.agentId);
	}
}
