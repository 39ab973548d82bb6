/*
 * Shows a repayment table rebuilt from shared preferences and switches it between monthly and
 * yearly rows through a radio group. Each series is stored as a count key "<name>_size" plus one
 * key per index "<name>_<i>"; loadArray turns that back into a String array, and four such arrays
 * are handed to StatisticsAdapter. The monthly series is shown first in onCreate and again
 * whenever its radio is chosen. A banner ad loads at start, and an interstitial is requested once
 * and shown from its own load callback.
 */
package com.garberia.emicalculator;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class StatisticsActivity extends Activity {
	Context mContext;
	Typeface tfRobotoMedium;
	RadioGroup rg_type;
	ListView listView;
	String type;
	TextView tvType, tvBalanceTitle, tvInterestTitle, tvPrincipalTitle, tvTitle;
	private InterstitialAd mInterstitialAd;
	AdView adView;
	public static String month[], emi[], amount[], balance[];
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android refuses window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_statistics);

		mContext = this;

		tfRobotoMedium = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Medium.ttf");

		rg_type = (RadioGroup) findViewById(R.id.radioGroup1);
		listView = (ListView) findViewById(R.id.listview);

		tvType = (TextView) findViewById(R.id.tvType);
		tvBalanceTitle = (TextView) findViewById(R.id.tvBalanceTitle);
		tvInterestTitle = (TextView) findViewById(R.id.tvInterestTitle);
		tvPrincipalTitle = (TextView) findViewById(R.id.tvPrincipalTitle);
		tvTitle = (TextView) findViewById(R.id.statistics_title);

		tvType.setTypeface(tfRobotoMedium);
		tvBalanceTitle.setTypeface(tfRobotoMedium);
		tvInterestTitle.setTypeface(tfRobotoMedium);
		tvPrincipalTitle.setTypeface(tfRobotoMedium);
		tvTitle.setTypeface(tfRobotoMedium);

		// Initialize the ads SDK
		MobileAds.initialize(this,
				getResources().getString(R.string.app_id));

		//ADVIEW BANNER
		adView = (AdView) findViewById(R.id.adViewstat);
		AdRequest adRequest = new AdRequest.Builder()
			    .build();
		adView.loadAd(adRequest);
		
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_id));
		// The listener is attached before loadInterstitial is called, so the load callback is in
		// place and shows the ad as soon as it arrives, with no user action.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				showInterstitial();
			}
		});

		loadInterstitial();
		
		
		rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Only the monthly radio id is matched; any other id, including -1 when the group
				// is cleared, falls through to the yearly series.
				if (checkedId == R.id.radio_month) {
					type = "month";
					tvType.setText("Month");
					listView.setAdapter(new StatisticsAdapter(
							StatisticsActivity.this, loadArray("month",
									mContext), loadArray("principal", mContext),
							loadArray("interest", mContext), loadArray(
									"balance", mContext)));
				} else {
					type = "year";
					tvType.setText("Year");
					listView.setAdapter(new StatisticsAdapter(
							StatisticsActivity.this, loadArray("year", mContext),
							loadArray("principal_yearly", mContext),
							loadArray("interest_yearly", mContext),
							loadArray("balance_yearly", mContext)));
				}
			}
		});
		// The first list is always monthly, set here without reading which radio is checked.
		listView.setAdapter(new StatisticsAdapter(StatisticsActivity.this,
				loadArray("month", mContext), loadArray("principal", mContext),
				loadArray("interest", mContext), loadArray("balance", mContext)));
	}

	@Override
	protected void onDestroy() {
		// Releases the banner before the activity itself is torn down.
		adView.destroy();
		super.onDestroy();
	}


	/**
	 * Reads from the "preferencename" file, and the parameter hides the field of the same name.
	 * Example: if "month_size" is 3, it reads "month_0", "month_1" and "month_2". A missing size
	 * gives an empty array, and a missing element key leaves null in its slot.
	 */
	public String[] loadArray(String arrayName, Context mContext) {
	    SharedPreferences prefs = mContext.getSharedPreferences("preferencename", Context.MODE_PRIVATE);
	    int size = prefs.getInt(arrayName + "_size", 0);
	    String array[] = new String[size];
	    for(int i=0;i<size;i++)
	        array[i] = prefs.getString(arrayName + "_" + i, null);
	    return array;
	}
	
		// Shows the interstitial once it has loaded.
		private void showInterstitial() {
			// The isLoaded check keeps show from running before the ad has arrived.
			if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}
		}

		/**
		 * Each call starts a new request, and its result reaches the listener set in onCreate.
		 */
		public void loadInterstitial() {
			// Load the ad.
			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);
		}
}
