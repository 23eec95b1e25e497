/*
 * Stand-in for the Airpush push-ad SDK, which is not rebuilt: the client only logs that it was
 * started with its app id and key.
 */
package com.airpush.android;

import android.content.Context;
import android.util.Log;

public class Airpush {
	public Airpush( Context context, String appId, String apiKey ) {
		// Only logs; unlike the Airpush SDK, nothing is started.
		Log.i( "Airpush", "push ads started for app " + appId + " of " + context.getPackageName() );
	}
}
