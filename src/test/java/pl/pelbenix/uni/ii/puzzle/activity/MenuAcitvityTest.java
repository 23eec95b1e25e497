/*
 * Checks the launcher menu screen: what it sets up when it opens (the picture count, the starting
 * level, button transparency and one banner), that the difficulty spinner saves its word and
 * restores it, and what the More button, the Quit button and the back key start.
 */
package pl.pelbenix.uni.ii.puzzle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.admogo.AdMogoLayout;
import com.azshanben.ss2.R;
import com.obbeza.free.JigsawPub;
import com.obbeza.free.Started;
import com.obbeza.free.Var;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class MenuAcitvityTest extends Started {

	@Test
	public void menuScreenOpens() {
		start();
		// A first start stores level 25, the same as Var.max.
		assertEquals( 25, Var.max );
		assertEquals( 25, JigsawPub.getUserInfo( "level", 0 ) );
		for( int id : new int[] { R.id.MoreGame, R.id.startButton, R.id.startView, R.id.quitButton } )
			assertEquals( 180, menu.findViewById( id ).getBackground().getAlpha() );
		LinearLayout ad = (LinearLayout)menu.findViewById( R.id.adView6 );
		assertEquals( 1, ad.getChildCount() );
		// The one child is the AdMogoLayout that AdPub put in.
		assertTrue( ad.getChildAt( 0 ) instanceof AdMogoLayout );
		// a level already reached is kept
		JigsawPub.WriteUserinfo( "level", 7 );
		start();
		assertEquals( 7, JigsawPub.getUserInfo( "level", 0 ) );
	}

	private Spinner spinner() {
		return (Spinner)menu.findViewById( R.id.hardshipSpinner );
	}

	@Test
	public void difficultyIsSavedAndRestored() {
		start();
		assertEquals( "Easy", spinner().getSelectedItem() );
		spinner().setSelection( 1 );
		// The spinner's selection callback is posted, so the looper must run before the word is
		// saved.
		ShadowLooper.idleMainLooper();
		assertEquals( "Medium", JigsawPub.getUserInfo( "hardship", "" ) );
		start();
		assertEquals( 1, spinner().getSelectedItemPosition() );
		// any other saved word selects the third choice
		JigsawPub.WriteUserinfo( "hardship", "Expert" );
		start();
		assertEquals( "Hard", spinner().getSelectedItem() );
	}

	@Test
	public void moreGamesSearchesTheMarket() {
		start().findViewById( R.id.MoreGame ).performClick();
		assertEquals( "market://search?q=pub:" + Var.marketdeveloper, viewed( menu ) );
	}

	@Test
	public void quitDialogRatesOrShowsMore() {
		start();
		// Any System.exit becomes a SecurityException instead of stopping the test JVM; every
		// other check is allowed, and finally removes the manager.
		System.setSecurityManager( new SecurityManager() {
			public void checkPermission( Permission permission ) {}
			public void checkExit( int status ) {
				throw new SecurityException( "exit " + status );
			}
		});
		try {
			menu.dispatchKeyEvent( new KeyEvent( KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK ) );
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// Back opens a dialog with four choices; item 3 searches the market and leaves the
			// menu open.
			assertEquals( 4, dialog.getListView().getCount() );
			shadowOf( dialog ).clickOnItem( 3 );
			assertEquals( "market://search?q=pub:" + Var.marketdeveloper, viewed( menu ) );
			assertTrue( !menu.isFinishing() );
			menu.findViewById( R.id.quitButton ).performClick();
			// Item 0 opens this app's details page in the market and finishes the menu.
			shadowOf( ShadowAlertDialog.getLatestAlertDialog() ).clickOnItem( 0 );
			assertEquals( "market://details?id=com.azshanben.ss2", viewed( menu ) );
			assertTrue( menu.isFinishing() );
		} finally {
			System.setSecurityManager( null );
		}
	}
}
