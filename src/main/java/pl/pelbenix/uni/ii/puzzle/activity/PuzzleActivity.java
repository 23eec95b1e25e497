/*
 * Builds the puzzle view from the bitmap of picture Var.ps and the saved "hardship" word, which is
 * "Easy" if none was saved. The view becomes the whole content, and it is kept in gameView, the
 * field MainMenu's items act on.
 */
package pl.pelbenix.uni.ii.puzzle.activity;

import android.os.Bundle;

import com.obbeza.free.JigsawPub;
import com.obbeza.free.Var;

import pl.pelbenix.uni.ii.puzzle.view.GameView;

/**
 * The puzzle of picture Var.ps at the saved difficulty. MainMenu gives it its options menu.
 */
public class PuzzleActivity extends MainMenu {
    
    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        gameView = new GameView( this,
                JigsawPub.readBitMap( this, Var.mThumbIds[Var.ps] ),
                JigsawPub.getUserInfo( "hardship", "Easy" ) );
        setContentView( gameView );
    }
}
