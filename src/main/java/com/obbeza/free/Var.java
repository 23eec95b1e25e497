/*
 * Global static state shared by all screens: the picture resources, the index of the current
 * picture and its upper bound, the registry of open activities, the user preferences handle, and
 * ad and branding settings. Nothing here is synchronized or set up on demand, so readers depend on
 * other classes assigning fields such as user and max first.
 */
package com.obbeza.free;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class Var {
	/**
	 * Assigned in MenuAcitvity.onCreate from the "user_info" preferences file.
	 */
	public static SharedPreferences user;
	/**
	 * Twenty-six picture resources, a0 to a25; Var.ps indexes this array, so ps must stay between
	 * 0 and length - 1.
	 */
	public static Integer []  mThumbIds = { 
			com.azshanben.ss2.R.drawable.a0,
			com.azshanben.ss2.R.drawable.a1,
			com.azshanben.ss2.R.drawable.a2,
			com.azshanben.ss2.R.drawable.a3,
			com.azshanben.ss2.R.drawable.a4,
			com.azshanben.ss2.R.drawable.a5,
			com.azshanben.ss2.R.drawable.a6,
			com.azshanben.ss2.R.drawable.a7,
			com.azshanben.ss2.R.drawable.a8,
			com.azshanben.ss2.R.drawable.a9,
			com.azshanben.ss2.R.drawable.a10,
			com.azshanben.ss2.R.drawable.a11,
			com.azshanben.ss2.R.drawable.a12,
			com.azshanben.ss2.R.drawable.a13,
			com.azshanben.ss2.R.drawable.a14,
			com.azshanben.ss2.R.drawable.a15,
			com.azshanben.ss2.R.drawable.a16,
			com.azshanben.ss2.R.drawable.a17,
			com.azshanben.ss2.R.drawable.a18,
			com.azshanben.ss2.R.drawable.a19,
			com.azshanben.ss2.R.drawable.a20,
			com.azshanben.ss2.R.drawable.a21,
			com.azshanben.ss2.R.drawable.a22,
			com.azshanben.ss2.R.drawable.a23,
			com.azshanben.ss2.R.drawable.a24,
			com.azshanben.ss2.R.drawable.a25};
		
	
	
	public static String airpushappId = "YOUR_AIRPUSH_APP_ID";
	public static String airpushapiKey = "YOUR_AIRPUSH_API_KEY";
	
	
	/**
	 * Filled by PubActivity.onCreate and emptied by onDestroy; exitClient walks it to finish every
	 * screen.
	 */
	public static List<Activity> appContent = new ArrayList<Activity>();
	public static int ibtnVisitable = 100;
	/**
	 * Index of the picture in play; MainMenu moves it by one for each previous or next step.
	 */
	public static int ps = 0;
	/**
	 * Highest valid ps; MenuAcitvity.initvar sets it to mThumbIds.length - 1, which is 25.
	 */
	public static int max = 0;
	public static String AD_Code = null;
	public static String Url_AD = "http://adserver.example/newad/ad.php";
	public static String bak_url_ad = "http://adserver.example/newad/ad.php";
	public static String ad_codeair = null;
	public static boolean iflimeiInit = false;
	public static boolean ifAppmediaInit = false;
	public static String Default_AD_Code = "1:AD_KEY_PLACEHOLDER_1:10:market://details?id=com.obbeza.free1:Very Sexy Girl:Sexy Girl Jigsaw Game,1:AD_KEY_PLACEHOLDER_2:10";
	public static String sdcardDir = "images";
	public static String[] AdArray={"1:AD_KEY_PLACEHOLDER_3:10"};
	
	public static String AdArraySplit=",";
	public static String tag = "JigsawGame";
	public static String Title = "JigsawGame";
	public static String marketdeveloper ="SampleDeveloper";
	public static String replacePkg ="com.sampledev.jigsaw";
	public static String filenamea = "SampleDeveloper";
	public static boolean isAutoShow=false;
	/**
	 * MainMenu reads this by position: elements 3 and 4 form the notification URL, and elements 5
	 * and 6, when present, give its title and text.
	 */
	public static String[] adinfo;
	

	
	

}
