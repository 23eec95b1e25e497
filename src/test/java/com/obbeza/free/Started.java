/*
 * Base class of the screen tests. Before each test it resets the picture to 0 and points both ad
 * addresses at port 1 on this machine, so no request leaves it. Its helpers start the menu, follow
 * the intents Robolectric records instead of launching, and read back toasts and the pictures
 * shown.
 */
package com.obbeza.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.azshanben.ss2.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import pl.pelbenix.uni.ii.puzzle.activity.MenuAcitvity;
import pl.pelbenix.uni.ii.puzzle.activity.PuzzleActivity;

/**
 * Starts the app at its launcher activity, with the ad server addresses on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Started {
	protected MenuAcitvity menu;

	@Before
	public void offline() {
		Var.ps = 0;
		// These must be set before start(), because opening the menu starts the ad load; a
		// subclass's @Before runs after this one, so AdPubTest can override them.
		Var.Url_AD = Var.bak_url_ad = "http://127.0.0.1:1/";
	}

	protected MenuAcitvity start() {
		// setupActivity creates, starts and resumes the activity, and menu keeps it for the
		// helpers below.
		return menu = Robolectric.setupActivity( MenuAcitvity.class );
	}

	/** Builds the activity that from asked for last, checking that it is of class cls. */
	protected static <T extends Activity> T next( Activity from, Class<T> cls ) {
		// The intent is consumed, so a second call for the same start finds nothing; if nothing
		// was started, getComponent() throws on the null.
		Intent intent = shadowOf( from ).getNextStartedActivity();
		assertEquals( cls.getName(), intent.getComponent().getClassName() );
		return Robolectric.buildActivity( cls, intent ).setup().get();
	}

	/** The menu screen's start button, then the puzzle it opens. */
	protected PuzzleActivity puzzle() {
		menu.findViewById( R.id.startButton ).performClick();
		return next( menu, PuzzleActivity.class );
	}

	/** The data of the ACTION_VIEW intent that from started last. */
	protected static String viewed( Activity from ) {
		Intent intent = shadowOf( from ).getNextStartedActivity();
		assertEquals( Intent.ACTION_VIEW, intent.getAction() );
		return intent.getDataString();
	}

	/** The resource id of the picture that a ViewJigsawPic screen shows. */
	protected static int shown( ViewJigsawPic screen ) {
		ImageView image = (ImageView)screen.findViewById( R.id.imgView );
		// Robolectric's bitmap shadow remembers the resource id the bitmap was decoded from, so
		// ids are compared, not pixels.
		return shadowOf( ( (BitmapDrawable)image.getDrawable() ).getBitmap() ).getCreatedFromResId();
	}

	protected static String toast() {
		// Runs posted UI work first, so a toast shown from a callback is seen; gives null if no
		// toast was shown.
		ShadowLooper.idleMainLooper();
		return ShadowToast.getTextOfLatestToast();
	}
}
