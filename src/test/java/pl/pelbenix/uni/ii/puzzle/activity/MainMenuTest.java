/*
 * Drives the puzzle screen's options menu by item id through Robolectric's shadow. It covers
 * previous and next picture, the ad notification, the three difficulty items, and the items that
 * open other screens, the market search or a dialog. Each item that restarts the puzzle is
 * followed by next(), which also consumes the recorded intent.
 */
package pl.pelbenix.uni.ii.puzzle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.azshanben.ss2.R;
import com.obbeza.free.JigsawPub;
import com.obbeza.free.Started;
import com.obbeza.free.Var;
import com.obbeza.free.ViewJigsawPic;
import com.obbeza.free.ViewPic;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainMenuTest extends Started {
	private PuzzleActivity puzzle;

	private void select( int item ) {
		shadowOf( puzzle ).clickMenuItem( item );
	}

	@Test
	public void previousStopsAtTheFirstPicture() {
		start();
		puzzle = puzzle();
		// Item 3 at picture 0 only toasts, leaving Var.ps and the screen as they were.
		select( 3 );
		assertEquals( puzzle.getString( R.string.fistpic ), toast() );
		assertEquals( 0, Var.ps );
		assertFalse( puzzle.isFinishing() );
		// From 2, item 3 moves to 1, recycles the old bitmap and restarts the screen.
		Var.ps = 2;
		select( 3 );
		assertEquals( 1, Var.ps );
		assertTrue( puzzle.gameView.bitmap.isRecycled() );
		next( puzzle, PuzzleActivity.class );
		assertTrue( puzzle.isFinishing() );
	}

	@Test
	public void nextMovesOnWithinTheLevel() {
		start();
		Var.ps = 1;
		puzzle = puzzle();
		select( 4 );
		assertEquals( 2, Var.ps );
		next( puzzle, PuzzleActivity.class );
		Var.ps = Var.max;
		select( 4 );
		assertEquals( puzzle.getString( R.string.end ), toast() );
		// With the saved level at 3, item 4 from picture 3 is refused with a toast and Var.ps
		// stays at 3.
		JigsawPub.WriteUserinfo( "level", 3 );
		Var.ps = 3;
		select( 4 );
		assertEquals( puzzle.getString( R.string.completethisfirst ), toast() );
		assertEquals( 3, Var.ps );
	}

	@Test
	public void nextToPictureSixPostsTheAdNotification() throws Exception {
		// Cleared so that the loop below can wait, up to 5 s, for the ad thread to fill it from
		// the default code.
		Var.adinfo = null;
		start();
		for( int i = 0; i < 500 && Var.adinfo == null; i++ )
			Thread.sleep( 10 );
		// Item 4 from index 5 posts a notification built from adinfo: fields 3 and 4 joined by a
		// colon as its link, and field 5 as its title.
		Var.ps = 5;
		puzzle = puzzle();
		select( 4 );
		NotificationManager nm = (NotificationManager)puzzle.getSystemService( Context.NOTIFICATION_SERVICE );
		Notification notification = shadowOf( nm ).getAllNotifications().get( 0 );
		assertEquals( Var.adinfo[3] + ":" + Var.adinfo[4],
				shadowOf( notification.contentIntent ).getSavedIntent().getDataString() );
		assertEquals( Var.adinfo[5], shadowOf( notification ).getContentTitle() );
	}

	@Test
	public void difficultyItemsSaveAndReload() {
		start();
		puzzle = puzzle();
		String[] words = { "Easy", "Medium", "Hard" };
		for( int i = 0; i < 3; i++ ) {
			// Items 8, 9 and 10 save Easy, Medium and Hard, and each restarts the puzzle.
			select( 8 + i );
			assertEquals( words[i], JigsawPub.getUserInfo( "hardship", "" ) );
			next( puzzle, PuzzleActivity.class );
		}
	}

	@Test
	public void otherItemsOpenTheirScreens() {
		start();
		Var.ps = 4;
		puzzle = puzzle();
		select( 5 );
		ViewJigsawPic view = next( puzzle, ViewJigsawPic.class );
		// Item 5 shows the current picture, index 4, in ViewJigsawPic with its next button hidden.
		assertEquals( Var.mThumbIds[4].intValue(), shown( view ) );
		assertEquals( View.GONE, view.findViewById( R.id.next ).getVisibility() );
		select( 2 );
		next( puzzle, ViewPic.class );
		select( 6 );
		assertEquals( "market://search?q=pub:" + Var.marketdeveloper, viewed( puzzle ) );
		select( 7 );
		// Only checks that item 7 opens some dialog.
		assertNotNull( ShadowAlertDialog.getLatestAlertDialog() );
	}
}
