/*
 * Builds ViewJigsawPic's screen, starts at picture Var.ps and lets one listener serve both arrow
 * buttons, loading the next or previous picture or toasting at either end.
 */
package com.obbeza.free;

import android.os.Bundle;
import android.view.View;

import com.azshanben.ss2.R;

/**
 * The picture browser: ViewJigsawPic's screen with its pre and next buttons, stepping iNow through
 * Var.mThumbIds within 0..Var.max.
 */
public class ViewPic extends ViewJigsawPic {
	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		iNow = Var.ps;
		pre = findViewById( R.id.pre );
		next = findViewById( R.id.next );
		View.OnClickListener step = new View.OnClickListener() {
			public void onClick( View v ) {
				// v tells the buttons apart; e.g. pre at iNow 0 gives -1, which only toasts and
				// leaves iNow and the image as they were.
				int to = iNow + ( v == next ? 1 : -1 );
				if( to < 0 ) {
					Show( getRs(R.string.fistpic) );
				} else if( to > Var.max ) {
					Show( getRs(R.string.end) );
				} else {
					iNow = to;
					imgView.setImageBitmap( JigsawPub.readBitMap( ViewPic.this, Var.mThumbIds[iNow] ) );
				}
			}
		};
		pre.setOnClickListener( step );
		next.setOnClickListener( step );
		// Both buttons are shown here because the base screen leaves next GONE.
		pre.setVisibility( View.VISIBLE );
		next.setVisibility( View.VISIBLE );
	}
}
