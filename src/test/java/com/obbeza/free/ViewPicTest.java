package com.obbeza.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.azshanben.ss2.R;

import org.junit.Test;

public class ViewPicTest extends Started {

	private int shown( ViewPic browser ) {
		ImageView image = (ImageView)browser.findViewById( R.id.imgView );
		return shadowOf( ( (BitmapDrawable)image.getDrawable() ).getBitmap() ).getCreatedFromResId();
	}

	@Test
	public void preAndNextStepThroughThePictures() {
		start();
		Var.ps = 1;
		menu.findViewById( R.id.startView ).performClick();
		ViewPic browser = next( menu, ViewPic.class );
		assertEquals( 1, browser.iNow.intValue() );
		browser.pre.performClick();
		assertEquals( 0, browser.iNow.intValue() );
		assertEquals( Var.mThumbIds[0].intValue(), shown( browser ) );
		browser.pre.performClick();
		assertEquals( browser.getString( R.string.fistpic ), toast() );
		for( int i = 0; i < Var.max; i++ )
			browser.next.performClick();
		assertEquals( Var.max, browser.iNow.intValue() );
		assertEquals( Var.mThumbIds[Var.max].intValue(), shown( browser ) );
		browser.next.performClick();
		assertEquals( browser.getString( R.string.end ), toast() );
		assertEquals( Var.max, browser.iNow.intValue() );
	}
}
