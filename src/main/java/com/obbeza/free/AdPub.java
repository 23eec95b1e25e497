/*
 * Loads the ad code on a background thread and then, on the UI thread, replaces the banner in the
 * given layout. The code comes from the first address that answers, else from Var.Default_AD_Code.
 * Var.AD_Code, Var.AdArray and Var.adinfo are all set before the banner is built, because
 * SupplementAd reads Var.AdArray.
 */
package com.obbeza.free;

import android.app.Activity;
import android.widget.LinearLayout;

import com.admogo.AdMogoLayout;

/**
 * Fetches the ad code from Var.Url_AD and shows the banner of its first entry.
 */
public class AdPub {

	/**
	 * A background thread posts to Var.Url_AD, then Var.bak_url_ad, else takes
	 * Var.Default_AD_Code; it fills Var.AD_Code, Var.AdArray and Var.adinfo and then shows the
	 * banner in layout on the UI thread.
	 */
	public static void StartADThread( final Activity activity, final LinearLayout layout ) {
		new Thread() {
			public void run() {
				String code = Var.Default_AD_Code;
				for( String url : new String[] { Var.Url_AD, Var.bak_url_ad } ) {
					try {
						String answer = PubActivity.postUrl( url );
						// An exception, an empty answer or "error" moves on to the backup address;
						// if both fail, code keeps the default.
						if( answer.length() > 0 && !answer.equals( "error" ) ) {
							code = answer;
							break;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				Var.AD_Code = code;
				Var.AdArray = code.split( Var.AdArraySplit );
				// Var.adinfo holds the colon fields of the first entry; an entry with no colon
				// leaves field 1 missing, and SupplementAd then throws.
				Var.adinfo = Var.AdArray[0].split( ":" );
				// Views may only be changed on the UI thread, so the banner is posted there.
				activity.runOnUiThread( new Runnable() {
					public void run() {
						SupplementAd( layout, activity );
					}
				});
			}
		}.start();
	}

	/**
	 * Puts the banner for the first entry of Var.AdArray (its key is field 1) into layout, in place
	 * of any banner already there.
	 */
	public static void SupplementAd( LinearLayout layout, Activity activity ) {
		layout.removeAllViews();
		layout.addView( new AdMogoLayout( activity, Var.AdArray[0].split( ":" )[1] ) );
	}
}
