/*
 * Stand-in for the AdMogo SDK's banner view, which is not rebuilt: it shows its ad key as text.
 */
package com.admogo;

import android.app.Activity;
import android.widget.TextView;

public class AdMogoLayout extends TextView {
	public AdMogoLayout( Activity activity, String key ) {
		super( activity );
		// Only shows the key as text; no ad is requested, unlike the SDK's banner.
		setText( key );
		AdMogoManager.banners.add( this );
	}
}
