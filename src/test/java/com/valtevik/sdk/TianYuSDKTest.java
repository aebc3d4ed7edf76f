/*
 * Exercises STSSAggSdk against TYRSDK, whose calls, lastOrder, lastRoleInfo and listener the tests
 * read and whose approvePay, switchAccount and hasExitDialog they set. Each test checks the
 * listener log in got, or those recorded values, against what should have happened. The tests
 * cover init and login, failures, account switching, pay, exit, role data and lifecycle
 * forwarding.
 */
package com.valtevik.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sdk.tysdk.ui.TYAppService;
import com.tygrm.sdk.constan.UserUploadType;
import com.tygrm.sdk.core.TYRSDK;
import com.valtevik.sdk.bean.STSSPayParams;
import com.valtevik.sdk.bean.STSSUserExtraData;
import com.valtevik.sdk.demo.GameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.*;

public class TianYuSDKTest extends SdkTest {

	private final STSSAggSdk sdk = STSSAggSdk.getInstance();
	private final TYRSDK channel = TYRSDK.getInstance();

	@Test
	public void initStartsTheChannelAndLoginGivesItsSession() {
		Activity game = initGame();
		// Init drives the channel's onCreate and onStart with the game Activity; each entry is the
		// event name, a space, then the Activity.
		assertTrue(channel.calls.containsAll(List.of("onCreate " + game, "onStart " + game)));
		sdk.login();
		assertEquals(List.of(INIT, "init", LOGIN, "login"), got);
		String uid = TYAppService.tyuserinfo;
		// The login map carries the user info as both uid and release_user_id, plus the token as
		// release_token.
		assertEquals(Map.of("uid", uid, "release_user_id", uid, "release_token", TYAppService.token), account);
	}

	@Test
	public void loginFailsBeforeInitAndWithoutNetwork() {
		Activity game = Robolectric.setupActivity(Activity.class);
		sdk.init(game, this);
		// Login before the looper runs fails: init has not completed, so the first result is
		// failure code 5, and INIT and init follow only after idle.
		sdk.login();
		idle();
		// With no active network, login reports code 0.
		shadowOf(game.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		sdk.login();
		assertEquals(List.of("5 TianYu SDK login fail:SDK未初始化", INIT, "init", "0 The network now is unavailable"),
				got);
	}

	@Test
	public void switchFromTheChannelLogsOutThenInAgain() {
		initGame();
		channel.switchAccount(true);
		// A switch with true logs the game out: after the first two init entries only the logout
		// pair follows.
		assertEquals(List.of(LOGOUT, "logout"), got.subList(2, got.size()));
		// Two seconds of looper time let the re-login run, putting LOGIN and login at indices 4
		// and 5.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		channel.switchAccount(false);
		idle();
		// A switch with false then logs out, re-initializes and logs in again, adding six entries.
		assertEquals(List.of(LOGIN, "login", LOGOUT, "logout", INIT, "init", LOGIN, "login"), got.subList(4, 12));
	}

	@Test
	public void payIsUnpaidUnlessATestApprovesIt() {
		initGame();
		sdk.login();
		STSSPayParams params = new STSSPayParams();
		params.roleId = "r";
		params.orderID = "o";
		params.price = "6";
		params.productName = "pn";
		params.buyNum = 2;
		params.coinNum = 60;
		params.productId = "pi";
		params.productDesc = "pd";
		params.roleLevel = "rl";
		params.roleName = "rn";
		params.serverId = "si";
		params.serverName = "sn";
		params.vip = "v";
		sdk.pay(params);
		// TreeMap sorts the keys; price "6" arrives as amount 6.0, and orderID fills both attach
		// and cporder_sn.
		assertEquals("{amount=6.0, attach=o, buyNum=2, coinNum=60, cporder_sn=o, product_des=pd, product_id=pi, "
				+ "product_name=pn, roleLevel=rl, roleid=r, rolename=rn, serverId=si, serverName=sn, vip=v}",
				new TreeMap<>(channel.lastOrder.values).toString());
		// Without approval, this toast is the one the pay flow shows.
		assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
		channel.approvePay(true);
		sdk.pay(params);
		// The success toast is some non-space text, then spaces, then the amount 6.0.
		assertTrue(ShadowToast.getTextOfLatestToast().matches("支付成功\\S+ +6\\.0"));
		// Result code 5 with no data gives a third toast text.
		channel.listener.onPayResult(5, null);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
	}

	private void answerExit(int button) {
		sdk.exit();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		idle();
	}

	@Test
	public void exitAsksTheGameUnlessTheChannelAsks() {
		Activity game = initGame();
		answerExit(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(game.isFinishing());
		answerExit(AlertDialog.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
		channel.hasExitDialog = true;
		sdk.exit();
		// The cancelled first attempt reports nothing; the positive answer and the channel's own
		// exit each report EXIT and exit once.
		assertEquals(List.of(INIT, "init", EXIT, "exit", EXIT, "exit"), got);
	}

	@Test
	public void roleDataReachesTheChannelByType() {
		initGame();
		STSSUserExtraData data = new STSSUserExtraData();
		data.roleID = "r";
		data.roleName = "rn";
		data.roleLevel = "rl";
		data.serverID = "s";
		data.serverName = "sn";
		data.balance = "b";
		data.vipLv = "v";
		data.partyName = "p";
		for (UserUploadType type : UserUploadType.values()) {
			// dataType is each upload type's position counted from 1.
			data.dataType = String.valueOf(type.ordinal() + 1);
			sdk.submitExtraData(data);
			// Role fields arrive renamed: serverID as zoneid, serverName as zonename, vipLv as
			// vip, with a fixed attach text.
			assertEquals("{attach=原始数据, balance=b, partyname=p, roleid=r, rolelevel=rl, rolename=rn, type=" + type
					+ ", vip=v, zoneid=s, zonename=sn}",
					new TreeMap<>(channel.lastRoleInfo.values).toString());
		}
	}

	@Test
	public void gameLifecycleReachesTheChannel() {
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		GameActivity game = controller.get();
		// Counting starts after setup, so only the calls made below are compared.
		int start = channel.calls.size();
		controller.pause().stop().restart().resume().newIntent(new Intent());
		shadowOf(game).callOnActivityResult(1, 0, null);
		game.onRequestPermissionsResult(1, new String[0], new int[0]);
		// A configuration change on the Application, not the Activity, must also show up in the
		// channel's log.
		RuntimeEnvironment.getApplication().onConfigurationChanged(new Configuration());
		controller.pause().stop().destroy();
		// The Activity suffix is removed so only event names are compared; onCreate is absent
		// because counting began after setup.
		assertEquals("[onPause, onStop, onRestart, onStart, onResume, onNewIntent, onActivityResult, "
				+ "onRequestPermissionsResult, onConfigurationChanged, onPause, onStop, onDestroy]",
				channel.calls.subList(start, channel.calls.size()).toString().replace(" " + game, ""));
	}
}
