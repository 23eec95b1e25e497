/*
 * Checks AdPub's fallback order and PubActivity's helpers against a local HTTP server that each
 * test starts, so no outside network is used. The tests set both ad addresses before start(),
 * because opening the menu starts the ad load, and then wait for Var.AD_Code to change before
 * reading the banner.
 */
package com.obbeza.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.azshanben.ss2.R;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import pl.pelbenix.uni.ii.puzzle.activity.MenuAcitvity;

public class AdPubTest extends Started {
	private HttpServer server;
	private String url;
	/**
	 * Two entries split by Var.AdArraySplit, which the test expects to be a comma, each made of
	 * colon fields; field 1 is the banner key, and the URL's own colon splits it into fields 3 and
	 * 4.
	 */
	private static final String CODE = "1:KEY_A:10:market://details?id=a.b:Title A:Text A,1:KEY_B:10";

	/** /ad answers CODE, /echo the request's body, any other path 404. */
	@Before
	public void serve() throws Exception {
		// Port 0 lets the system pick a free port, which is read back for url.
		server = HttpServer.create( new InetSocketAddress( "127.0.0.1", 0 ), 0 );
		server.createContext( "/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			byte[] body = path.equals( "/ad" ) ? CODE.getBytes()
					: path.equals( "/echo" ) ? exchange.getRequestBody().readAllBytes() : new byte[0];
			// A length of -1 sends no body, so every other path answers 404 with nothing to read.
			exchange.sendResponseHeaders( body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1 );
			try( OutputStream out = exchange.getResponseBody() ) { out.write( body ); }
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		server.stop( 0 );
	}

	private String banner( String code ) throws Exception {
		// Waits up to 5 s (500 × 10 ms) for the background thread to store the expected code, then
		// runs the posted task that adds the banner.
		for( int i = 0; i < 500 && !code.equals( Var.AD_Code ); i++ )
			Thread.sleep( 10 );
		ShadowLooper.idleMainLooper();
		LinearLayout layout = (LinearLayout)menu.findViewById( R.id.adView6 );
		assertEquals( 1, layout.getChildCount() );
		// AdMogoLayout here is a TextView that shows its key, so its text names the entry that was
		// chosen.
		return ( (TextView)layout.getChildAt( 0 ) ).getText().toString();
	}

	@Test
	public void adCodeComesFromTheServerElseTheBackupElseTheDefault() throws Exception {
		// The main address answers 404, which postUrl returns as an empty string, so the loop goes
		// on to the backup.
		Var.Url_AD = url + "/missing";
		Var.bak_url_ad = url + "/ad";
		start();
		assertEquals( "KEY_A", banner( CODE ) );
		assertArrayEquals( CODE.split( "," ), Var.AdArray );
		assertArrayEquals( "1:KEY_A:10:market://details?id=a.b:Title A:Text A".split( ":" ), Var.adinfo );
		// With both addresses failing, the default code gives the key checked below.
		Var.bak_url_ad = url + "/missing";
		start();
		assertEquals( "AD_KEY_PLACEHOLDER_1", banner( Var.Default_AD_Code ) );
		assertEquals( "AD_KEY_PLACEHOLDER_1", Var.adinfo[1] );
	}

	@Test
	public void postUrlAnswersTheBodyOrItsFailure() throws Exception {
		NameValuePair[] form = { new BasicNameValuePair( "a", "b c" ) };
		// With form fields, postUrl sends them URL-encoded (a space becomes +) and gives "error"
		// on a failed status; without fields it gives the body, or an empty string.
		assertEquals( "a=b+c", PubActivity.postUrl( url + "/echo", Arrays.asList( form ) ) );
		assertEquals( "error", PubActivity.postUrl( url + "/missing", Arrays.asList( form ) ) );
		assertEquals( CODE, PubActivity.postUrl( url + "/ad" ) );
		assertEquals( "", PubActivity.postUrl( url + "/missing" ) );
	}

	@Test
	public void baseClassCallsShowTheirResults() {
		PubActivity activity = start();
		activity.Show( activity.getRs( R.string.end ) );
		assertEquals( activity.getString( R.string.end ), toast() );
		activity.showDialog( "title", "message", "ok", "cancel", activity );
		assertEquals( "message", shadowOf( ShadowAlertDialog.getLatestAlertDialog() ).getMessage() );
		Bitmap bitmap = Bitmap.createBitmap( 2, 2, Bitmap.Config.ARGB_8888 );
		// A path in a directory that doesn't exist gives a result that starts with "fail:" and
		// does not throw.
		assertTrue( activity.storeImageToFile( "no/such/dir.jpg", bitmap ).startsWith( "fail:" ) );
		// a destroyed screen leaves the list that exitClient finishes
		assertTrue( Var.appContent.contains( activity ) );
		// destroy() runs onDestroy, which takes the screen out of Var.appContent.
		activity = Robolectric.buildActivity( MenuAcitvity.class ).setup().destroy().get();
		assertTrue( !Var.appContent.contains( activity ) );
	}
}
