/*
 * Stand-in for the AdMogo banner SDK, which is not rebuilt: it keeps the banners that are shown,
 * and clear() forgets them.
 */
package com.admogo;

import java.util.ArrayList;
import java.util.List;

public class AdMogoManager {
	static List<AdMogoLayout> banners = new ArrayList<AdMogoLayout>();

	public static void clear() {
		banners.clear();
	}
}
