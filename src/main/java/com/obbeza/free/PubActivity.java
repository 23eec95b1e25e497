/*
 * Shared activity base for the game: it tracks live screens in the static Var.appContent list,
 * shows toasts and dialogs, posts a notification that opens a URL, saves bitmaps as JPEG files,
 * and sends form-encoded HTTP POSTs. exitClient relies on onCreate and onDestroy having kept that
 * list current, finishing each listed activity before ending the process. The static quit dialog
 * routes its choices to the market page, to exits, or to JigsawPub.ViewMore. Both postUrl
 * overloads take a fresh client from getHttpClient, so every request carries the 3 s connect and 5
 * s read timeouts.
 */
package com.obbeza.free;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.azshanben.ss2.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * Base for the game's activities. Each instance adds itself to Var.appContent in onCreate and
 * leaves it in onDestroy, which is how exitClient can later finish every open screen.
 */
public class PubActivity extends Activity{
	static String sApp="alld";
	private NotificationManager nm;
	private Notification baseNF;
	private Notification mediaNF;
	private PendingIntent pd;
	String[] smcodeget;
	/**
	 * The ID is fixed at 110, so each showNotification call replaces the earlier notification
	 * under that ID instead of adding another.
	 */
	private int Notification_ID_BASE=110;
	private int Notification_ID_MEDIA=119;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration must happen on creation so that exitClient can reach this screen later.
		Var.appContent.add(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onDestroy() {
		// Removing before super.onDestroy keeps the list from holding destroyed activities.
		Var.appContent.remove(this);
		super.onDestroy();
	}
	public void Show( String content ) {
		Toast.makeText( this, content, Toast.LENGTH_LONG).show();
	}
	public String getRs( int i ) {
		return getResources().getString(i);
	}
		
	/**
	 * Finishes every registered activity, skipping null slots, then asks the ActivityManager to
	 * restart this package and calls System.exit(0), so no code after this call runs.
	 */
	public static void exitClient( Context context ) {
		for (int i = 0; i < Var.appContent.size(); i++) {
			if (null != Var.appContent.get(i)) {
				Var.appContent.get(i).finish();
			}
		}
		
		ActivityManager activityManager =(ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.restartPackage(context.getPackageName());
		System.exit(0);
	}
	
	/**
	 * Wraps exitClient and drops any exception it throws, so the quit paths in the dialog never
	 * pass an error back to the caller.
	 */
	public static void exits(Context context) {
		try {
			exitClient(context);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Builds the quit menu; the index passed to onClick follows the order of the choices array
	 * below.
	 */
	public static void showDialog( final Context context )
	{
		DialogInterface.OnClickListener onselect = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch( which ) {
					// Rating opens the app's market page and then exits; the exit runs as soon as
					// startActivity returns.
					case 0:	{
						Uri uri = Uri.parse("market://details?id="+context.getPackageName());
						Intent it = new Intent(Intent.ACTION_VIEW, uri);
						context.startActivity(it);
						exits( context );
					}	break;
					case 1:	exits( context );	break;
					// Index 2, the cancel entry, has no case, so picking it only dismisses the
					// dialog.
					case 3:	JigsawPub.ViewMore( context );	break;
				}
			}
		};
		String[] choices = { 
				context.getResources().getString( R.string.Star_rating ),
				context.getResources().getString( R.string.confirm ),
				context.getResources().getString( R.string.cancel ),
				context.getResources().getString( R.string.view_more )
		};
		AlertDialog dialog = new AlertDialog.Builder( context )
			.setIcon( android.R.drawable.btn_star )
			.setTitle( context.getResources().getString( R.string.quit ) )
			.setItems( choices, onselect )
			.create();
		dialog.show();
	}
	
	/**
	 * Sends params as a UTF-8 form body and returns the response body on HTTP 200; on any other
	 * status or any exception it returns the string "error" instead, so callers must compare
	 * against that text rather than expect a thrown exception.
	 */
	public static String postUrl( String url, List<NameValuePair> params ) throws Exception {
		StringBuilder sb = new StringBuilder();
		try{
			HttpPost httpRequest =new HttpPost( url );
			httpRequest.setEntity( new UrlEncodedFormEntity( params, HTTP.UTF_8 ) );
			HttpResponse httpResponse = getHttpClient().execute( httpRequest );
			if(httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
				String strResult = EntityUtils.toString( httpResponse.getEntity(), HTTP.UTF_8);
				sb.append( strResult );
				Log.v( "main", strResult  );
			}else{
				Log.v( "main", "Error Response: " + httpResponse.getStatusLine().toString() );
				sb.append( "error" );
			}
		}catch (Exception e){
			Log.v( "main", String.valueOf( e.getMessage() )  );
			sb.append( "error" );
		}
		return sb.toString();
	}
	
	/**
	 * Posts with no body; unlike the overload above, a non-200 status or an exception yields an
	 * empty string, and the body is not logged.
	 */
	public static String postUrl( String url ) throws Exception {
		StringBuilder sb = new StringBuilder();
		try{
			HttpPost httpRequest =new HttpPost( url );
			HttpResponse httpResponse = getHttpClient().execute( httpRequest );
			if( httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK ){
				String strResult = EntityUtils.toString( httpResponse.getEntity(), HTTP.UTF_8 );
				sb.append( strResult );
			} else{
				Log.v( "main", "Error Response: " + httpResponse.getStatusLine().toString() );
			}
		} catch( Exception e ) {
			Log.v( "main", String.valueOf( e.getMessage() )  );
		}
		return sb.toString();
	}
	
	private static int timeoutConnection = 3000;
	private static int timeoutSocket = 5000;
	/**
	 * Creates a new client on each call with a 3000 ms connect timeout and a 5000 ms socket read
	 * timeout, taken from the two fields above.
	 */
	public static HttpClient getHttpClient() {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout( httpParameters, timeoutConnection );
		HttpConnectionParams.setSoTimeout( httpParameters, timeoutSocket );
		return new DefaultHttpClient( httpParameters );
	}

	/**
	 * Writes the bitmap as a quality-100 JPEG to /sdcard/ plus the given name and returns
	 * "success:" with the full path, or "fail:" with the exception text when the file can't be
	 * opened or written.
	 */
	protected String storeImageToFile( String file, Bitmap mBitmap) {
		String sdfile = "/sdcard/"+file;		
	    File myCaptureFile = new File( sdfile  );
	    try 
	    {
	        FileOutputStream out = new FileOutputStream(myCaptureFile);	        
	        try {
	            // Flushes only when compression reports success; the finally block closes the
	            // stream either way, and a false result from compress still leads to the success
	            // string.
	            if (mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) 
	            {
	                out.flush();
	            }
	        } finally {
	            out.close();
	        }
	        
	    } catch (FileNotFoundException e) 
	    {
	        e.printStackTrace();
	        return "fail:"+e.toString();
	        
	    } catch (IOException e) 
	    {
	        e.printStackTrace();
	        return "fail:"+e.toString();
	    }
	    
	    return "success:"+sdfile;
	}
	
	/**
	 * Generic two-button dialog; both listeners are empty, so either button just dismisses it.
	 */
	public void showDialog(
			String title, String message, String sOk, String sCancle,
			Context context )
	{
		AlertDialog adlg = new AlertDialog.Builder( context )
			.setTitle( title )
			.setMessage( message )
			.setPositiveButton( sOk,new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {} 
			})
			.setNegativeButton( sCancle,new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) { }
		    })
		    .create();
		adlg.show();
	}
    
    public void showNotification(Context context,String url,String title,String mesage){
		 nm =(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
		 // Tapping the notification fires an ACTION_VIEW intent on the given URL; the title and
		 // text come from setLatestEventInfo below, while the ticker repeats the message.
		 pd = PendingIntent.getActivity(context, 0, new Intent(Intent.ACTION_VIEW, Uri.parse(url)), 0);
		 baseNF = new Notification();
		 baseNF.icon = R.drawable.push;
		 baseNF.tickerText = mesage;
		 baseNF.defaults |= Notification.DEFAULT_SOUND;
		 baseNF.defaults |= Notification.DEFAULT_LIGHTS;
		 // Auto-cancel removes the notification once it is tapped, and no-clear keeps it from
		 // being removed by a clear-all.
		 baseNF.flags |= Notification.FLAG_AUTO_CANCEL;
		 baseNF.flags |= Notification.FLAG_NO_CLEAR;
		 baseNF.setLatestEventInfo(context, title, mesage, pd);
		 nm.notify(Notification_ID_BASE, baseNF);
	}
    
}
