/*
 * Static helpers that every screen calls: settings read and written through Var.user's getInt,
 * getString and edit().commit(), toasts, resource strings and bitmaps, and the intents that open
 * the puzzle, the picture screens and the market search.
 */
package com.obbeza.free;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import com.airpush.android.Airpush;

import pl.pelbenix.uni.ii.puzzle.activity.PuzzleActivity;
import pl.pelbenix.uni.ii.puzzle.view.GameView;

/**
 * Static helpers shared by every screen: the user's settings in Var.user, messages, pictures and
 * the moves between screens.
 */
public class JigsawPub {

	public static int getUserInfo( String key, int def ) {
		// def comes back only when the key was never written, e.g. getUserInfo("hardship", "Easy")
		// before a difficulty was saved.
		return Var.user.getInt( key, def );
	}
	public static String getUserInfo( String key, String def ) {
		return Var.user.getString( key, def );
	}
	public static void WriteUserinfo( String key, String value ) {
		// commit() writes before it returns, so a screen restarted right after, as
		// refreshPuzzleActivity does, reads the new value.
		Var.user.edit().putString( key, value ).commit();
	}
	public static void WriteUserinfo( String key, int value ) {
		Var.user.edit().putInt( key, value ).commit();
	}
	public static void Show( String content, Context context ) {
		Toast.makeText( context, content, Toast.LENGTH_LONG ).show();
	}
	public static String getRs( int i, Context context ) {
		return context.getResources().getString( i );
	}
	public static Bitmap readBitMap( Context context, int resId ) {
		return BitmapFactory.decodeResource( context.getResources(), resId );
	}
	public static void StartPuzzle( Activity activity ) {
		activity.startActivity( new Intent( activity, PuzzleActivity.class ) );
	}
	public static void StartViewJigsawPic( Activity activity ) {
		activity.startActivity( new Intent( activity, ViewJigsawPic.class ) );
	}
	public static void StartViewPic( Activity activity ) {
		activity.startActivity( new Intent( activity, ViewPic.class ) );
	}
	/**
	 * Opens the class anew and finishes the current screen, so it reloads with the new Var.ps or
	 * difficulty.
	 */
	public static void refreshPuzzleActivity( Activity activity, Class<?> cls ) {
		// The new screen is started before this one finishes; its onCreate rereads Var.ps and the
		// saved difficulty.
		activity.startActivity( new Intent( activity, cls ) );
		activity.finish();
	}
	public static void recycleGameBitmap( GameView gameView ) {
		// Skips a view that was never built or has no bitmap; after recycle() the bitmap can't be
		// drawn, so this comes just before the screen is left.
		if( gameView != null && gameView.bitmap != null )
			gameView.bitmap.recycle();
	}
	public static void ViewMore( Context context ) {
		// The publisher name comes from Var.marketdeveloper; with no app that handles market:
		// links, startActivity throws ActivityNotFoundException.
		Uri uri = Uri.parse( "market://search?q=pub:" + Var.marketdeveloper );
		context.startActivity( new Intent( Intent.ACTION_VIEW, uri ) );
	}
	public static void CreateAirpush( Activity activity ) {
		// The client gets the application context, which outlives this activity, and the new
		// object is not kept.
		new Airpush( activity.getApplicationContext(), Var.airpushappId, Var.airpushapiKey );
	}
}
