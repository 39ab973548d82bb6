/*
 * Binds four parallel string arrays to list rows, one row per entry of month. The other three
 * arrays are parsed as doubles and formatted with grouping. Row views are reused, and a Holder
 * kept in each view's tag caches its text views.
 */
package com.garberia.emicalculator;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.DecimalFormat;

public class StatisticsAdapter extends BaseAdapter{	

	Activity activity;

	String month[], principal[], interest[], balance[];
	Typeface tfRobotoMedium, tfRobotoLight;
	/**
	 * DecimalFormat uses only the last grouping interval, so digits group in threes with at most
	 * two decimals: 1234567.891 becomes "1,234,567.89" and 1500.5 becomes "1,500.5".
	 */
	String pattern = "#,##,###.##";
	DecimalFormat decimalFormat = new DecimalFormat(pattern);

	/**
	 * The arrays are kept by reference. Each must be at least as long as month, since row count
	 * and indexing follow month.
	 */
	public StatisticsAdapter(StatisticsActivity mainActivity, String month[], String principal[], String interest[], String balance[]) {

		activity = mainActivity;
		this.month = month;
		this.principal = principal;
		this.interest = interest;
		this.balance = balance;

		tfRobotoMedium = Typeface.createFromAsset(activity.getAssets(),
				"fonts/Roboto-Medium.ttf");
		tfRobotoLight = Typeface.createFromAsset(activity.getAssets(),
				"fonts/Roboto-Light.ttf");

	}

	@Override
	public int getCount() {
		return month.length;
	}

	@Override
	public Object getItem(int position) {
		return month[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public class Holder {
		TextView tvMonth, tvEMI, tvAmount, tvBalance;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Holder vh;
		View rowView = convertView;
		// A new row is inflated, and its fonts are set, only when there is no recycled view.
		// Recycled views reuse the cached Holder.
		if (rowView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.row_statistics, null);

			vh = new Holder();

			vh.tvMonth = (TextView) rowView.findViewById(R.id.tvMonth);
			vh.tvEMI = (TextView) rowView.findViewById(R.id.tvEMI);
			vh.tvAmount = (TextView) rowView.findViewById(R.id.tvAmount);
			vh.tvBalance = (TextView) rowView.findViewById(R.id.tvBalance);

			vh.tvMonth.setTypeface(tfRobotoLight);
			vh.tvEMI.setTypeface(tfRobotoLight);
			vh.tvAmount.setTypeface(tfRobotoLight);
			vh.tvBalance.setTypeface(tfRobotoLight);

			rowView.setTag(vh);
		} else {
			vh = (Holder) rowView.getTag();
		}

		vh.tvMonth.setText(month[position]);
		// Principal, interest and balance fill the second, third and fourth views. A null or
		// non-numeric entry makes parseDouble throw here.
		vh.tvEMI.setText(decimalFormat.format(Double.parseDouble(principal[position])));
		vh.tvAmount.setText(decimalFormat.format(Double.parseDouble(interest[position])));
		vh.tvBalance.setText(decimalFormat.format(Double.parseDouble(balance[position])));
		
		return rowView;
	}

}
