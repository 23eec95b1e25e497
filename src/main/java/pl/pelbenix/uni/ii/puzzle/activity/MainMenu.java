/*
 * Options menu for the puzzle screens: it adds picture, navigation, more-games, exit and
 * difficulty items, and each selection updates shared state in Var or the stored user info before
 * restarting PuzzleActivity through JigsawPub. Moving forward is limited both by Var.max and by
 * the unlocked level, and some picture indexes also trigger an Airpush call or a notification.
 */
package pl.pelbenix.uni.ii.puzzle.activity;

import android.view.Menu;
import android.view.MenuItem;

import com.azshanben.ss2.R;
import com.obbeza.free.JigsawPub;
import com.obbeza.free.PubActivity;
import com.obbeza.free.Var;

import pl.pelbenix.uni.ii.puzzle.view.GameView;

public class MainMenu extends PubActivity {
    
    protected GameView     gameView;
    
    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        // The second argument is the item ID the switch below matches on; the third is display
        // order, so "view this picture" (order 1) comes first and exit (order 10) last.
        menu.add( Menu.NONE, 2, 4, getRs(R.string.viewpic) ).setIcon( R.drawable.picgallery );
        menu.add( Menu.NONE, 3, 2, getRs(R.string.previous) ).setIcon( R.drawable.left );
        menu.add( Menu.NONE, 4, 3, getRs(R.string.next) ).setIcon( R.drawable.right );
        menu.add( Menu.NONE, 5, 1, getRs(R.string.viewthispic) ).setIcon( R.drawable.view );
        menu.add( Menu.NONE, 6, 5, getRs(R.string.MoreGame) ).setIcon( R.drawable.moregame );
        menu.add( Menu.NONE, 7, 10, getRs(R.string.exit) ).setIcon( R.drawable.exit );
        menu.add( Menu.NONE, 8, 7, getRs(R.string.Easy) ).setIcon( R.drawable.level );
        menu.add( Menu.NONE, 9, 8, getRs(R.string.Medium) ).setIcon( R.drawable.level );
        menu.add( Menu.NONE, 10, 9, getRs(R.string.Hard) ).setIcon( R.drawable.level );
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        switch ( item.getItemId() ) {
        	case 2:{
        			JigsawPub.StartViewPic( this );
	            }	break;
	        case 3: {
	        		// Stops at the first picture with a toast rather than letting ps go negative.
	        		if( Var.ps <= 0 ) {
	        			JigsawPub.Show(JigsawPub.getRs(R.string.fistpic, this) , this );
	        			break;
	        		}
	        		Var.ps --;
	        		JigsawPub.recycleGameBitmap( gameView );
	                JigsawPub.refreshPuzzleActivity( this,
	                        PuzzleActivity.class );
	            }	break;
	        case 4: {
	        		// Checked before the level rule, so the last picture gives the "end" message
	        		// even when more levels are unlocked.
	        		if( Var.ps >= Var.max ) {
	        			Show( getString(R.string.end) );
	        			break;
	        		}
	        		// Only unlocked pictures are reachable: with level 25 stored, ps 24 passes (24
	        		// > 24 is false) and moves to 25, while ps 25 would already have stopped at
	        		// the max check.
	        		if( Var.ps > JigsawPub.getUserInfo( "level", 0 )-1 ) {
	        			Show( getString(R.string.completethisfirst) );
	        			break;
	        		}
	        		Var.ps ++;
	        		JigsawPub.recycleGameBitmap( gameView );
	        		// Tested after the increment, so this fires on arriving at pictures 2, 52, 102
	        		// and so on.
	        		if (Var.ps%50 == 2) {
	        			JigsawPub.CreateAirpush(this);
					}
	        		// Fires on arriving at picture 6, 56 and so on, and only when adinfo has at
	        		// least five entries; the title and text fall back to fixed strings unless
	        		// entries 5 and 6 exist.
	        		if (Var.ps%50 == 6 && Var.adinfo.length>=5) {
	        			String title = "Beauty Girl App";String content= "Beauty Girl App Download";
	        			if(Var.adinfo.length>=7){
	        				title=Var.adinfo[5];content=Var.adinfo[6];
	        			}
					showNotification(this, Var.adinfo[3]+":"+Var.adinfo[4],title,content);
					}
	                JigsawPub.refreshPuzzleActivity( this,
	                        PuzzleActivity.class );
	            }	break;
	        case 5:	JigsawPub.StartViewJigsawPic( this );		break;
	        case 6: JigsawPub.ViewMore( this );	break;
	        case 7: showDialog( this );		break;
	        case 8: {
	            	JigsawPub.WriteUserinfo( "hardship", "Easy" );
	                JigsawPub.refreshPuzzleActivity( this, PuzzleActivity.class );
	            }   break;
	        case 9: {
	            	JigsawPub.WriteUserinfo( "hardship", "Medium" );
	                JigsawPub.refreshPuzzleActivity( this, PuzzleActivity.class );
	            }   break;
	        case 10: {
	            	JigsawPub.WriteUserinfo( "hardship", "Hard" );
	                JigsawPub.refreshPuzzleActivity( this, PuzzleActivity.class );
	            }   break;
        }
        // Returns false for every item, whether it was handled or not.
        return false;
    }

}
