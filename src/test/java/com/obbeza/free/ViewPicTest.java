/*
 * Opens the picture browser from the menu at picture 1 and steps it to both ends. At each step it
 * checks the index and the image shown, and that stepping past either end only toasts.
 */
package com.obbeza.free;

import static org.junit.Assert.assertEquals;

import com.azshanben.ss2.R;

import org.junit.Test;

public class ViewPicTest extends Started {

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
		// Var.max clicks from 0 reach the last picture, e.g. 25 clicks when Var.max is 25.
		for( int i = 0; i < Var.max; i++ )
			browser.next.performClick();
		assertEquals( Var.max, browser.iNow.intValue() );
		assertEquals( Var.mThumbIds[Var.max].intValue(), shown( browser ) );
		browser.next.performClick();
		assertEquals( browser.getString( R.string.end ), toast() );
		// The extra click left iNow unchanged.
		assertEquals( Var.max, browser.iNow.intValue() );
	}
}
