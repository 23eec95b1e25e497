/*
 * Cuts a bitmap into an n by n grid, shuffles which piece each cell shows, and lets taps swap
 * pieces until the order is restored. pieces is the only game state: the constructor shuffles it,
 * onTouchEvent swaps entries and tests for the solution, and onDraw maps each cell's piece from
 * the bitmap's grid to the view's grid.
 */
package pl.pelbenix.uni.ii.puzzle.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.azshanben.ss2.R;
import com.obbeza.free.JigsawPub;

import java.util.Random;

/**
 * The picture cut into a grid of n x n shuffled pieces. A tap selects a piece, a tap on another
 * swaps the two; once every piece is in place the whole picture shows.
 */
public class GameView extends View {
    
    /**
     * Public so that JigsawPub.recycleGameBitmap can recycle it; once recycled it can't be drawn.
     */
    public Bitmap bitmap;
    /** Pieces per side: 3 for Easy, 4 for Medium, 5 for any other difficulty. */
    final int n;
    /** pieces[cell] is the piece drawn at that cell; the puzzle is solved when pieces[i] == i. */
    final int[] pieces;
    /**
     * -1 means no piece is selected; otherwise it is the cell of the first tap of a pair.
     */
    int selected = -1;
    boolean solved = false;
    private final Paint mark = new Paint();
    
    public GameView( Context context, Bitmap bitmap, String hardship ) {
        super( context );
        this.bitmap = bitmap;
        // Any word but "Easy" or "Medium" gives 5, e.g. "Hard" or "Expert"; a null word throws.
        n = hardship.equals( "Easy" ) ? 3 : hardship.equals( "Medium" ) ? 4 : 5;
        pieces = new int[n * n];
        for( int i = 0; i < pieces.length; i++ )
            pieces[i] = i;
        Random random = new Random();
        // A Fisher-Yates shuffle, repeated whenever it leaves every piece in place, so a new game
        // never starts solved.
        do {
            for( int i = pieces.length - 1; i > 0; i-- )
                swap( i, random.nextInt( i + 1 ) );
        } while( inPlace() );
        mark.setColor( Color.YELLOW );
        mark.setStyle( Paint.Style.STROKE );
        mark.setStrokeWidth( 4 );
    }
    
    private void swap( int a, int b ) {
        int p = pieces[a];
        pieces[a] = pieces[b];
        pieces[b] = p;
    }
    
    private boolean inPlace() {
        for( int i = 0; i < pieces.length; i++ )
            if( pieces[i] != i )
                return false;
        return true;
    }
    
    private Rect cell( int i, int width, int height ) {
        // Integer division splits width and height into n strips; e.g. with n = 3 and width 100,
        // cell 4 is column 1 and row 1, so x runs from 33 to 66, and the last column ends exactly
        // at 100.
        return new Rect( i % n * width / n, i / n * height / n,
                ( i % n + 1 ) * width / n, ( i / n + 1 ) * height / n );
    }
    
    @Override
    protected void onDraw( Canvas canvas ) {
        if( solved ) {
            canvas.drawBitmap( bitmap, null, new Rect( 0, 0, getWidth(), getHeight() ), null );
            return;
        }
        // Cell i shows the bitmap area of piece pieces[i], scaled into cell i of the view, so the
        // bitmap and the view may differ in size.
        for( int i = 0; i < pieces.length; i++ )
            canvas.drawBitmap( bitmap, cell( pieces[i], bitmap.getWidth(), bitmap.getHeight() ),
                    cell( i, getWidth(), getHeight() ), null );
        if( selected >= 0 )
            canvas.drawRect( cell( selected, getWidth(), getHeight() ), mark );
    }
    
    @Override
    public boolean onTouchEvent( MotionEvent event ) {
        // Only presses count; other actions are consumed but ignored, and once the puzzle is
        // solved every touch is ignored.
        if( solved || event.getAction() != MotionEvent.ACTION_DOWN )
            return true;
        // A touch on the right or bottom edge gives n before the clamp; e.g. with n = 4, width 400
        // and x = 400 the column is 4, clamped to 3.
        int column = Math.min( n - 1, (int)( event.getX() * n / getWidth() ) );
        int row = Math.min( n - 1, (int)( event.getY() * n / getHeight() ) );
        int touched = row * n + column;
        if( selected < 0 ) {
            selected = touched;
        } else {
            // Tapping the selected cell again swaps it with itself, which only clears the
            // selection.
            swap( selected, touched );
            selected = -1;
            // Checked only here, because a swap is the only change to pieces after the shuffle.
            if( inPlace() ) {
                solved = true;
                JigsawPub.Show( getContext().getString( R.string.solved ), getContext() );
            }
        }
        // Redraws to show the new order or the selection outline.
        invalidate();
        return true;
    }
}
