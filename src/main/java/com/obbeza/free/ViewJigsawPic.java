/*
 * Full-screen view of the current picture: onCreate loads the resource at Var.mThumbIds[Var.ps]
 * into the image view, then starts the ad thread on the adView6 layout. Any exception from the ad
 * setup is printed and ignored, so the picture still shows when ads fail.
 */
package com.obbeza.free;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.azshanben.ss2.R;

public class ViewJigsawPic extends PubActivity {
	
	protected ImageView imgView;
	
	protected Integer iNow = 0; 
	protected ImageButton pre;
	protected ImageHelper imageHelper = new ImageHelper();
	LinearLayout layout1;
	protected ImageButton next;
	protected int adnow=0;
	protected boolean isAutoShow=false;
	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.viewjigsawpic );
		imgView = findViewById( R.id.imgView );
		imgView.setImageBitmap( JigsawPub.readBitMap( this, Var.mThumbIds[Var.ps] ) );
		try {
		LinearLayout layout6 = findViewById(R.id.adView6);
		AdPub.StartADThread(ViewJigsawPic.this, layout6);
		AdPub.SupplementAd(layout6,ViewJigsawPic.this);
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
