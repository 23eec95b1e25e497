/*
 * Start screen: it sets Var.max, opens the "user_info" preferences into Var.user, seeds the
 * unlocked level at 25 on first run, starts ads, and wires buttons for more games, starting the
 * puzzle, viewing pictures and quitting. The difficulty spinner stays in step with the stored
 * "hardship" value in both directions: it is preselected from that value on load and writes back
 * on every selection. Back and the quit button both open the shared quit dialog from PubActivity.
 */
package pl.pelbenix.uni.ii.puzzle.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.admogo.AdMogoManager;
import com.azshanben.ss2.R;
import com.obbeza.free.AdPub;
import com.obbeza.free.JigsawPub;
import com.obbeza.free.PubActivity;
import com.obbeza.free.Var;

public class MenuAcitvity extends PubActivity {
	
	@Override
	public void onCreate( Bundle icicle ) {
		super.onCreate( icicle );
		setContentView( R.layout.menu );
		initvar();
		// Assigned here, before the level check that follows reads user info.
		Var.user = getSharedPreferences( "user_info", Context.MODE_PRIVATE );
		// Seeds the level with 25 whenever getUserInfo returns 0 for it.
		if( JigsawPub.getUserInfo( "level", 0 ) == 0 )
			JigsawPub.WriteUserinfo( "level", 25 );
		try {
			LinearLayout layout6 = findViewById(R.id.adView6);
			AdPub.StartADThread(MenuAcitvity.this, layout6);
			AdPub.SupplementAd(layout6, MenuAcitvity.this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Button MoreGame = findViewById( R.id.MoreGame );
		MoreGame.getBackground().setAlpha( 180 );
		MoreGame.setOnClickListener( new View.OnClickListener() {
			public void onClick( View v ) {
				JigsawPub.ViewMore( MenuAcitvity.this );
			}
		});	
		
		final Spinner hardshipSpinner = findViewById( R.id.hardshipSpinner );
		hardshipSpinner.getBackground().setAlpha( 180 );
		ArrayAdapter<CharSequence> adapter = 
				ArrayAdapter.createFromResource( this, R.array.hardships,
												R.layout.spinner_textview );
		adapter.setDropDownViewResource(
									android.R.layout.simple_spinner_dropdown_item );
		hardshipSpinner.setAdapter( adapter );
		String hc = JigsawPub.getUserInfo( "hardship", "Easy" );
		// Maps the stored text to a spinner position; any value other than "Easy" or "Medium"
		// selects position 2.
		if( hc.equals( "Easy" ) ) {
			hardshipSpinner.setSelection( 0 );
		} else if( hc.equals( "Medium" ) ) {
			hardshipSpinner.setSelection( 1 );
		} else {
			hardshipSpinner.setSelection( 2 );
		}
		hardshipSpinner.setOnItemSelectedListener( 
			new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					// Stores the selected entry's text, so the saved value is whatever the
					// hardships array holds at that position.
					String hc = (String)hardshipSpinner.getItemAtPosition(
														position );
					JigsawPub.WriteUserinfo( "hardship", hc );
				}
				
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
		});

		Button startButton = findViewById( R.id.startButton );
		startButton.getBackground().setAlpha( 180 );
		startButton.setOnClickListener( new View.OnClickListener() {
			public void onClick( View v ) {
				// Writes the current choice again before starting, so the puzzle gets it even if
				// no selection event fired.
				String hc = (String)hardshipSpinner.getItemAtPosition(
						hardshipSpinner.getSelectedItemPosition() );
				JigsawPub.WriteUserinfo( "hardship", hc );
				JigsawPub.StartPuzzle( MenuAcitvity.this );
			}
		});
		
		Button startView = findViewById( R.id.startView );
		startView.getBackground().setAlpha( 180 );
		startView.setOnClickListener( new View.OnClickListener() {
			public void onClick( View v ) {
				JigsawPub.StartViewPic( MenuAcitvity.this );
			}
		});

		Button quitButton = findViewById( R.id.quitButton );
		quitButton.getBackground().setAlpha( 180 );
		quitButton.setOnClickListener( new View.OnClickListener() {
			public void onClick( View v ) {
				MenuAcitvity.showDialog( MenuAcitvity.this );
			}
		});
	}
	@Override
	public boolean onKeyDown( int key, KeyEvent event ) {
		// Back opens the quit dialog; returning false marks every key, back included, as
		// unhandled.
		if( key == KeyEvent.KEYCODE_BACK )
			showDialog( this );
		return false;
	}
	public void initvar(){
		
		// With 26 pictures this gives 25, the highest valid Var.ps.
		Var.max=Var.mThumbIds.length-1;
		
	}
	@Override
	protected void onDestroy(){
		// Clears the ad manager before super.onDestroy removes this activity from the registry.
		AdMogoManager.clear();
		super.onDestroy();
	}
}
