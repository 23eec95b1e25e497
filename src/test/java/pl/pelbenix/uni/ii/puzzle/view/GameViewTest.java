/*
 * Plays the puzzle screen: the spinner sets the difficulty before the start button opens the
 * puzzle, and taps at cell centres drive GameView until it is solved.
 */
package pl.pelbenix.uni.ii.puzzle.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.azshanben.ss2.R;
import com.obbeza.free.Started;
import com.obbeza.free.Var;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class GameViewTest extends Started {

	private GameView open( int hardship ) {
		( (Spinner)start().findViewById( R.id.hardshipSpinner ) ).setSelection( hardship );
		ShadowLooper.idleMainLooper();
		// PuzzleActivity sets the GameView as its content, so it is the first child of
		// android.R.id.content.
		return (GameView)( (ViewGroup)puzzle().findViewById( android.R.id.content ) ).getChildAt( 0 );
	}

	@Test
	public void startButtonCutsPictureByDifficulty() {
		Var.ps = 3;
		GameView easy = open( 0 );
		assertEquals( Var.mThumbIds[3].intValue(), shadowOf( easy.bitmap ).getCreatedFromResId() );
		assertEquals( 9, easy.pieces.length );
		assertEquals( 25, open( 2 ).pieces.length );
	}

	private void tap( GameView view, int cell ) {
		// Aims at the centre of the cell; e.g. with n = 4 and width 400, cell 5 is column 1, so x
		// = 1.5 × 100 = 150.
		float x = ( cell % view.n + 0.5f ) * view.getWidth() / view.n;
		float y = ( cell / view.n + 0.5f ) * view.getHeight() / view.n;
		view.dispatchTouchEvent( MotionEvent.obtain( 0, 0, MotionEvent.ACTION_DOWN, x, y, 0 ) );
		view.dispatchTouchEvent( MotionEvent.obtain( 0, 0, MotionEvent.ACTION_UP, x, y, 0 ) );
	}

	@Test
	public void tapsSwapPiecesUntilSolved() {
		GameView view = open( 1 );
		assertEquals( 16, view.pieces.length );
		assertTrue( view.getWidth() > 0 );
		int first = view.pieces[0], second = view.pieces[5];
		tap( view, 0 );
		// A second tap on the same cell clears the selection and moves nothing.
		tap( view, 0 );
		assertEquals( first, view.pieces[0] );
		tap( view, 0 );
		tap( view, 5 );
		assertEquals( second, view.pieces[0] );
		assertEquals( first, view.pieces[5] );
		// For each cell not yet right, the test finds where that cell's piece is and swaps it in.
		// Earlier cells already hold their own pieces, so the search always finds it further on.
		// No toast may appear before the last swap.
		for( int cell = 0; cell < view.pieces.length; cell++ ) {
			if( view.pieces[cell] == cell )
				continue;
			assertFalse( view.solved );
			assertNull( toast() );
			int at = 0;
			while( view.pieces[at] != cell )
				at++;
			tap( view, cell );
			tap( view, at );
		}
		assertTrue( view.solved );
		assertEquals( view.getContext().getString( R.string.solved ), toast() );
	}
}
