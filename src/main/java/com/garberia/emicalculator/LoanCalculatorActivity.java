/*
 * Computes a loan's monthly instalment (EMI) from principal, annual rate, tenure and start date,
 * shows the totals and a two-slice pie chart, and writes month-by-month and year-by-year
 * amortisation tables to SharedPreferences. onCreate loads fonts, binds views in init and wires
 * the click handlers. The Calculate handler checks the inputs, converts tenure to months, computes
 * the EMI and totals, and calls setChart. It then runs a yearly and a monthly schedule and stores
 * each column with saveArray. Only the date picker sets start_date and start_month, which the
 * schedules parse, so a date must be picked before calculating; statistics open only while the
 * chart is visible, and sharing reports the values captured by the last calculation.
 */
package com.garberia.emicalculator;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.achartengine.ChartFactory;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

/**
 * One screen holds both the input widgets and the results. Values from the last calculation live
 * in instance and static fields, which the share, reset and statistics handlers read later.
 */
public class LoanCalculatorActivity extends Activity {


    EditText etLoanPrincipal, etLoanInterest, etLoanTenure;
    TextView tvTotalPayment, tvEMIAmount, etStartDate, tvTotalInterest, tv_title, tvCalendar, tvList, tvReset, tvCalTitle, tvListTitle, tvResetTitle, tvEmiTitle;
    RelativeLayout rlCalculate, rlStatistics, rlReset, rlDate, chartContainer, chartLayout;
    LinearLayout ll_legend;
    Spinner spinner;
    Typeface tfRobotoLight, tfRobotoMedium, tfIconic;
    /**
     * interest and principle hold the raw text of the last calculation, with the principal's
     * commas removed. isMonthOrYear follows the spinner label as it changes, while
     * isMonthOrYearToSend is that label frozen at the last calculation for sharing.
     */
    String interest, principle, isMonthOrYear, isMonthOrYearToSend;
    Button btnShare;
    boolean isYears = false;
    /**
     * After a calculation tenure holds a month count; tenureToSend copies it for the share
     * handler, which turns it back into years when needed.
     */
    String tenure, tenureToSend;
    /**
     * Month of the chosen start date as text without a leading zero, "1" to "12"; set only in the
     * date picker callback.
     */
    String start_month;
    private SimpleDateFormat dateFormatter;
    private DatePickerDialog fromDatePickerDialog;
    /**
     * Chosen start date in the dateFormatter pattern, parsed again by the schedule code to seed
     * its calendars.
     */
    String start_date;
    /**
     * Static monthly result lists, replaced by fresh lists on every calculation; each gets one
     * rounded whole amount per month of the tenure.
     */
    public static ArrayList<String> arrayListInterest;
    public static ArrayList<String> arrayListPrincipal;
    public static ArrayList<String> arrayListBalance;


    /**
     * Static yearly result lists, one entry per calendar year the schedule touches, also replaced
     * on every calculation.
     */
    public static ArrayList<String> arrayListInterest_year;
    public static ArrayList<String> arrayListPrincipal_year;
    public static ArrayList<String> arrayListBalance_year;
    /**
     * Tenure unit chosen in the spinner: "1" for months, "2" for years. Because it is static, the
     * last choice outlives this activity instance.
     */
    public static String type = "1";
    private View chart;
    /**
     * Percent of the total payment going to interest and to principal, each rounded to one
     * decimal; setChart reads payment_per.
     */
    public static double interest_per, payment_per;
    Context mContext;
    public static ArrayList<Double> year;
    TextView tvTotalInterestTitle, tvTotalPrincipalTitle, tvPrincipalInterestTitle, tvTotalPrinciple;
    String Interest;
    AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_loan_calculator);
        mContext = this;
        //Font type
        tfRobotoMedium = Typeface.createFromAsset(getAssets(),
                "fonts/Roboto-Medium.ttf");
        tfRobotoLight = Typeface.createFromAsset(getAssets(),
                "fonts/Roboto-Light.ttf");
        tfIconic = Typeface.createFromAsset(getAssets(),
                "fonts/Material-Design-Iconic-Font.ttf");

        // init applies the typefaces above, so the fonts must load first; the listeners below use
        // the views that init binds.
        init();

        // DecimalFormat uses only the last grouping interval, so this groups digits in threes with
        // at most two decimals: 100000 prints as 100,000 and 8884.876 as 8,884.88.
        final String pattern = "#,##,###.##";
        final DecimalFormat myFormatter = new DecimalFormat(pattern);


        // Formats the picked date as day, abbreviated month name and year, with US month names
        // whatever the device locale.
        dateFormatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

        // Both the date row and the date field rebuild the picker before showing it, so it always
        // opens at today's date rather than at the last pick.
        rlDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                setDateTimeField();

                if (fromDatePickerDialog != null) {
                    fromDatePickerDialog.show();
                }
            }
        });

        etStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                setDateTimeField();
                fromDatePickerDialog.show();

            }
        });


        etLoanPrincipal.addTextChangedListener(new NumberTextWatcher(etLoanPrincipal));

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // Keep the label and map it to the static type code; any other label leaves type
                // unchanged.
                isMonthOrYear = spinner.getSelectedItem().toString();
                if (isMonthOrYear.matches("Months")) {
                    type = "1";
                } else if (isMonthOrYear.matches("Years")) {
                    type = "2";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        rlCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                principle = etLoanPrincipal.getText().toString();
                // The principal text may contain grouping commas; removing them lets parseInt and
                // parseDouble read it.
                principle = principle.replaceAll(",", "");
                interest = etLoanInterest.getText().toString();
                tenure = etLoanTenure.getText().toString();
                // Fresh lists on every press, so the schedules of an earlier calculation never mix
                // with the new one.
                arrayListInterest = new ArrayList<>();
                arrayListPrincipal = new ArrayList<>();
                arrayListBalance = new ArrayList<>();

                arrayListInterest_year = new ArrayList<>();
                arrayListPrincipal_year = new ArrayList<>();
                arrayListBalance_year = new ArrayList<>();
                year = new ArrayList<>();

                // Freeze the unit used for this calculation, so a later spinner change does not
                // alter what Share reports.
                isMonthOrYearToSend = isMonthOrYear;

                Log.e("TYPE", type);

                String user_entered_a = etLoanTenure.getText().toString().trim();
                // Tenure is converted only when the trimmed field has text; an empty field falls
                // through to the empty-field checks below.
                if (user_entered_a != null && !user_entered_a.isEmpty()) {
                    // Tenure is normalised to months. In Years mode 3 becomes 36, and every later
                    // use of tenure is a month count.
                    if (type.equals("1")) {
                        tenure = etLoanTenure.getText().toString();

                    } else if (type.equals("2")) {
                        tenure = String.valueOf(12 * Integer.parseInt(tenure));
                    }

                }
                String date = etStartDate.getText().toString();
                // Snapshot of the month count for the share handler.
                tenureToSend = tenure;


                // All four fields must be non-empty. Otherwise the else-if chain below reports
                // only the first missing one, in the order principal, interest, tenure, date.
                if (!principle.equals("") && !interest.equals("") && !tenure.equals("") && !date.equals("")) {

                    // Rates above 100 are refused; exactly 100 is accepted.
                    if (Double.parseDouble(interest) > 100) {
                        Utility.errorDialogWithTitle("Please enter valid interest rate", LoanCalculatorActivity.this);
                    } else {
                        // Monthly rate as a fraction: 12 % a year gives 12 / 12 / 100 = 0.01.
                        double r = Double.parseDouble(interest) / 12 / 100;

                        // EMI = P·r·(1+r)^n / ((1+r)^n − 1), with n already a month count. For P =
                        // 100000, 12% a year (r = 0.01) and n = 12, EMI ≈ 8884.88. Principal and
                        // tenure must be whole numbers for parseInt. At a 0% rate the formula is
                        // 0 × Infinity, so the EMI is the principal divided by the tenure.
                        double emi = r == 0 ? Double.parseDouble(principle) / Integer.parseInt(tenure) : Integer.parseInt(principle) * r * (Math.pow(1 + r, Integer.parseInt(tenure)) / (Math.pow(1 + r, Integer.parseInt(tenure)) - 1));
                        // Shows the EMI to two decimals, then rounded to a whole number in
                        // brackets, e.g. 8884.88 ₹ (8,885 ₹).
                        tvEMIAmount.setText(String.format("%.2f", emi) + " ₹ (" + myFormatter.format((int) Math.round(emi)) + " ₹)");
                        tvTotalPrinciple.setText(myFormatter.format(Double.parseDouble(principle)) + " " + "₹");

                        // Rounds the EMI to two decimals by formatting it with Locale.US, so the
                        // decimal point parses back: 8884.8788 becomes 8884.88.
                        double emi_rounded = Double.parseDouble(String.format(Locale.US, "%.2f", emi));


                        // The total of all payments: tenure × the EMI rounded to two decimals,
                        // truncated to int. 12 × 8884.88 = 106618.56 gives 106618.
                        int total_payment = (int) (Integer.parseInt(tenure) * emi_rounded);
                        tvTotalPayment.setText(myFormatter.format(total_payment) + " " + "₹");


                        // Total interest is total payment minus principal, e.g. 106618 − 100000 =
                        // 6618.
                        int total_interest = total_payment - Integer.parseInt(principle);
                        tvTotalInterest.setText(myFormatter.format(total_interest) + " " + "₹");

                        // Interest share of the total payment to one decimal: 6618 × 100 / 106618
                        // ≈ 6.21, stored as 6.2.
                        double interest_per_cal = total_interest * 100.0;
                        double calculate_interest = interest_per_cal / total_payment;
                        String result_interest = String.format(Locale.US, "%.1f", calculate_interest);
                        interest_per = Double.valueOf(result_interest);

                        // Principal share: 100000 × 100 / 106618 ≈ 93.79, stored as 93.8.
                        // payment_per must be set before setChart runs, because the chart reads
                        // it.
                        double payment_per_cal = Integer.parseInt(principle) * 100.0;
                        double calculate_payment = payment_per_cal / total_payment;
                        String result_payment = String.format(Locale.US, "%.1f", calculate_payment);
                        payment_per = Double.valueOf(result_payment);

                        // Draws the pie and makes chartLayout visible, which is also what lets the
                        // statistics button proceed.
                        setChart();


                    /* Yearly Calculation */

                        final DateFormat sdf_month = new SimpleDateFormat("MMM ''yy");
                        // Month labels start one month after the chosen start date.
                        Calendar cal = Calendar.getInstance();
                        // Seeds the month calendar from the start_date text through Date.parse.
                        cal.setTimeInMillis(Date.parse(start_date));
                        cal.add(Calendar.MONTH, 1);  // number of months to add
                        // One month label per month of the tenure, filled in by the monthly loop.
                        String[] result1 = new String[Integer.valueOf(tenure)];

                        final DateFormat sdf_year = new SimpleDateFormat("yyyy");
                        Calendar year_cal = Calendar.getInstance();
                        year_cal.setTimeInMillis(Date.parse(start_date));
                        // Adding zero years leaves this calendar at the start date's year, which
                        // becomes the first yearly label.
                        year_cal.add(Calendar.YEAR, 0);

                        final ArrayList<String> year_list = new ArrayList<>(Integer.valueOf(tenure));

                        // The monthly and yearly passes each walk the balance down from the full
                        // principal on their own.
                        Double StartingBalanceMonthly = Double.valueOf(principle);
                        Double StartingBalanceYearly = Double.valueOf(principle);

                        double InterstPaidYearly = 0.0;
                        double PrincipalPaidYearly = 0.0;
                        double ClosingBalYearly = 0.0;
                        double total_yearly_interest_paid = 0.0;
                        double total_yearly_principal_paid = 0.0;

                        // start_month is set only by the picker. Within this class the date field
                        // is filled only by that same picker, so start_month is set here and holds
                        // 1 to 12.
                        int StartingMonth_int = Integer.parseInt(start_month);

                        // one extra iteration per year end before the last month, used to close the
                        // yearly totals
                        int total_year = (Integer.parseInt(tenure) + StartingMonth_int - 1) / 12;
                        // Each pass either books one month or closes a year. For 24 months from
                        // January the loop runs 24 / 12 + 24 = 26 times.
                        total_year = total_year + Integer.parseInt(tenure);

                        // The counter starts at the start month, and each booked month raises it
                        // by one before booking, matching month labels that begin a month later.
                        // From January with 24 months, the first year books 11 months (February to
                        // December), the second 12, and a third entry gets the final month.
                        for (int i = 0; i < total_year; i++) {
                            // A counter of 12 means December has been booked, so emit the year's
                            // totals, clear them and restart the counter at 0 for the next 12
                            // bookings. The closing balance is not cleared and carries on. With a
                            // December start the very first pass lands here, giving an all-zero
                            // entry for the start year.
                            if (StartingMonth_int == 12) {
                                arrayListInterest_year.add(String.valueOf(Math.round(total_yearly_interest_paid)));
                                arrayListPrincipal_year.add(String.valueOf(Math.round(total_yearly_principal_paid)));
                                arrayListBalance_year.add(String.valueOf(Math.round(ClosingBalYearly)));

                                total_yearly_interest_paid = 0.0;
                                total_yearly_principal_paid = 0.0;

                                StartingMonth_int = 0;

                            } else {
                                StartingMonth_int++;
                                // interest for the month on the current balance
                                InterstPaidYearly = (StartingBalanceYearly / Double.valueOf(tenure)) * (Double.valueOf(interest) / 100) * (Double.valueOf(tenure) / 12);
                                // The balance/tenure and tenure/12 factors above cancel, leaving
                                // balance × annual rate / 1200, the same as balance × r: 100000 at
                                // 12 % gives 1000. The yearly interest total adds each month
                                // rounded to a whole amount, while the principal total adds the
                                // unrounded figure.
                                total_yearly_interest_paid = total_yearly_interest_paid + Math.round(InterstPaidYearly);
                                PrincipalPaidYearly = emi - InterstPaidYearly;
                                total_yearly_principal_paid = total_yearly_principal_paid + PrincipalPaidYearly;
                                // The closing balance becomes the next month's starting balance,
                                // and at a year close it is the balance recorded for that year.
                                ClosingBalYearly = StartingBalanceYearly - PrincipalPaidYearly;
                                StartingBalanceYearly = ClosingBalYearly;
                            }

                        }


                        //Yearly Interest Paid, Principal Paid, Closing Balance
                        arrayListInterest_year.add(String.valueOf(Math.round(total_yearly_interest_paid)));
                        // The last, possibly partial, year never reaches a closing pass inside the
                        // loop, because the pass count includes only the year ends that fall
                        // before the final month. Its totals are therefore appended here.
                        arrayListPrincipal_year.add(String.valueOf(Math.round(total_yearly_principal_paid)));
                        arrayListBalance_year.add(String.valueOf(Math.round(ClosingBalYearly)));

                        //Storing year to display on Year graph
                        String[] years = new String[arrayListBalance_year.size()];
                        // One label per yearly entry, counting up one year at a time from the
                        // start date's year.
                        for (int i = 0; i < arrayListBalance_year.size(); i++) {
                            // Year labels start at the start date's year and count up, one per
                            // yearly entry.
                            years[i] = sdf_year.format(year_cal.getTime());
                            year_cal.add(Calendar.YEAR, 1);
                        }

                        String[] interest_yearly = new String[arrayListInterest_year.size()];
                        // toArray fills the presized array; these copies are what saveArray
                        // stores.
                        String[] interest_yearly1 = arrayListInterest_year.toArray(interest_yearly);

                        String[] principal_yearly = new String[arrayListPrincipal_year.size()];
                        String[] principal_yearly1 = arrayListPrincipal_year.toArray(principal_yearly);

                        String[] balance_yearly = new String[arrayListBalance_year.size()];
                        String[] balance_yearly1 = arrayListBalance_year.toArray(balance_yearly);


                        // Each yearly column goes under its own key, with entries lined up by
                        // index with the year labels saved under "year".
                        saveArray(interest_yearly1, "interest_yearly", mContext);
                        saveArray(principal_yearly1, "principal_yearly", mContext);
                        saveArray(balance_yearly1, "balance_yearly", mContext);
                        saveArray(years, "year", mContext);


                        /* Yearly Calculation End */

                        //Monthly Calculation

                        for (int i = 0; i < Integer.valueOf(tenure); i++) {
                            // Label this month, then move the calendar on so the next pass labels
                            // the following month.
                            result1[i] = sdf_month.format(cal.getTime());
                            cal.add(Calendar.MONTH, 1);

                            /* ---------------- Monthly Payment's Core Calculations ---------------- */
                            // interest for the month on the current balance
                            double monthIntrestPaid = (StartingBalanceMonthly / Double.valueOf(tenure)) * (Double.valueOf(interest) / 100) * (Double.valueOf(tenure) / 12);
                            // Same monthly interest as the yearly pass, balance × r. The list
                            // keeps it rounded to a whole amount, while the unrounded value feeds
                            // the next steps.
                            String IntrestPaid = String.valueOf(Math.round(monthIntrestPaid));
                            arrayListInterest.add(IntrestPaid);

                            //PrincipalPaid = EMI - monthIntrestPaid
                            double PrincipalPaidInteger = emi - monthIntrestPaid;
                            // First month of the example: 8884.88 − 1000 = 7884.88, stored as
                            // 7885.
                            String PrincipalPaid = String.valueOf(Math.round(PrincipalPaidInteger));
                            arrayListPrincipal.add(PrincipalPaid);


                            //ClosingBalance = (StartingBalance - PrincipalPaid)
                            double ClosingBalMonthly = (StartingBalanceMonthly - PrincipalPaidInteger);
                            // Example continued: 100000 − 7884.88 = 92115.12, stored as 92115; the
                            // unrounded value starts the next month.
                            String ClosingBal = String.valueOf(Math.round(ClosingBalMonthly));
                            arrayListBalance.add(ClosingBal);

                            //Extracting starting balance value to calculate the new closing balance value
                            StartingBalanceMonthly = ClosingBalMonthly;
                            /* ---------------- Monthly Payment's Core Calculations ---------------- */


                        }

                        // Converts the three monthly lists for storage; index i is month i of the
                        // tenure in every array, the month labels included.
                        String[] mStringArray = new String[arrayListInterest.size()];
                        String[] mStringArray1 = arrayListInterest.toArray(mStringArray);

                        String[] mStringArray_Principal = new String[arrayListPrincipal.size()];
                        String[] mStringArray_Principal1 = arrayListPrincipal.toArray(mStringArray_Principal);
                        String[] mStringArray_Balance = new String[arrayListBalance.size()];
                        String[] mStringArray_Balance1 = arrayListBalance.toArray(mStringArray_Balance);

                        //Save the arrays in shared preferences
                        saveArray(mStringArray1, "interest", mContext);
                        saveArray(mStringArray_Principal1, "principal", mContext);
                        saveArray(mStringArray_Balance1, "balance", mContext);
                        // Month labels are stored under "month", lined up by index with the
                        // interest, principal and balance arrays.
                        saveArray(result1, "month", mContext);

                    }


                } else if (principle.equals("")) {

                    Utility.errorDialogWithTitle("Please enter principal amount", LoanCalculatorActivity.this);

                } else if (interest.equals("")) {
                    Utility.errorDialogWithTitle("Please enter interest rate", LoanCalculatorActivity.this);


                } else if (tenure.equals("")) {
                    Utility.errorDialogWithTitle("Please enter loan tenure", LoanCalculatorActivity.this);


                } else if (date.equals("")) {
                    Utility.errorDialogWithTitle("Please select start date", LoanCalculatorActivity.this);


                }
            }
        });


        rlReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Clears only when at least one input holds text. It puts the result texts back to
                // their zero values and hides the chart and legend, which also blocks statistics
                // until the next calculation.
                if (!etLoanPrincipal.getText().toString().equals("") || !etLoanInterest.getText().toString().equals("") || !etLoanTenure.getText().toString().equals("") || !etStartDate.getText().toString().equals("")) {

                    etLoanPrincipal.setText("");
                    etLoanInterest.setText("");
                    etLoanTenure.setText("");
                    etStartDate.setText("");
                    tvTotalPayment.setText("0 ₹");
                    tvEMIAmount.setText("0.00 ₹");
                    tvTotalInterest.setText("0 ₹");
                    tvTotalPrinciple.setText("0 ₹");
                    chartLayout.setVisibility(View.GONE);
                    ll_legend.setVisibility(View.GONE);

                }


            }
        });

        rlStatistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // chartLayout is visible only after setChart has run and until Reset hides it, so
                // this checks for a current calculation.
                if (chartLayout.getVisibility() == View.VISIBLE) {


                    Intent StatisticsIntent = new Intent(LoanCalculatorActivity.this, StatisticsActivity.class);
                    startActivity(StatisticsIntent);
                } else {

                    Utility.errorDialogWithTitle("Please calculate first to see statistics", LoanCalculatorActivity.this);
                }
            }
        });


        btnShare
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {

                        // While the EMI shows the reset text there is nothing to share, so the
                        // click does nothing.
                        if (tvEMIAmount.getText().toString().matches("0.00 ₹")) {

                        } else {

                            String loanTerm = tenureToSend;
                            // Tenure was stored in months, so a Years calculation is divided back:
                            // 36 gives 3, matching the unit label sent with it.
                            if (isMonthOrYearToSend.equals("Years")) {

                                loanTerm = String.valueOf(Integer.parseInt(tenureToSend) / 12);
                            }
                            // Principal and rate come from the last calculation's saved text, not
                            // from what the inputs hold now.
                            ShareResults(principle, interest, loanTerm, tvEMIAmount.getText().toString(), tvTotalInterest.getText().toString(), tvTotalPayment.getText().toString(), isMonthOrYearToSend);

                        }
                    }

                });

    }

    /**
     * Builds a plain-text summary of principal, rate, term with its unit, EMI, total interest and
     * total payment. It appends a store link built from the package name and offers the text
     * through the system share chooser.
     */
    private void ShareResults(String principal_loan_amount, String interest_rate, String loan_term, String emi, String total_interest_payment, String total_payment, String year_month) {


        String appUrl = "";
        // The currency symbol from resources follows the principal; the other amounts already
        // carry their ₹ from the result views.
        String cs = getResources().getString(R.string.currency_symbol);

        String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
        try {
            appUrl = "\n\nCaculated by: http://play.google.com/store/apps/details?id="
                    + appPackageName;
        } catch (ActivityNotFoundException anfe) {
        }

        String string1 = "EMI Details: " + "\n" + "Principal Loan Amount: " + principal_loan_amount + " " + cs + "\n" + "Interest Rate: " + interest_rate + " pa " + "\n" + "Loan Term: " + loan_term + " " + year_month;
        String string2 = "\n\n" + "Monthly Payment(EMI): " + emi + " " + "\n" + "Total Interest Payment: " + total_interest_payment + " " + "\n" + "Total Payment(Principal+Interest): " + total_payment + " ";

        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String string3 = string1 + string2 + appUrl;
        sharingIntent
                .putExtra(Intent.EXTRA_TEXT, string3);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "EMI Calculation");
        // createChooser lets the user pick the target app each time.
        startActivity(Intent.createChooser(sharingIntent, "Select App!"));
    }

    /**
     * Rebuilds the pie chart from payment_per: one slice for principal, one for the rest, each
     * labelled with its own percentage.
     */
    private void setChart() {

        // Color of each Pie Chart Sections
        int[] colors = {Color.parseColor("#ED8C2B"), Color.parseColor("#88A825")};

        String[] code = new String[2];

        // The interest slice is 100 minus the principal share, rounded again to one decimal so
        // floating error does not show in its label: 100 − 93.8 prints as 6.2.
        double total = 100 - payment_per;
        String result_total = String.format(Locale.US, "%.1f", total);
        double int_total = Double.valueOf(result_total);

        code[0] = payment_per + "%";
        code[1] = int_total + "%";

        // Instantiating CategorySeries to plot Pie Chart
        double[] distribution = {payment_per, int_total};
        CategorySeries distributionSeries = new CategorySeries(" Android version distribution as on October 1, 2012");

        // Slices are added in the same order as the colors array, so colors[0] paints principal
        // and colors[1] interest.
        for (int i = 0; i < distribution.length; i++) {
            // Adding a slice with its values and name to the Pie Chart
            distributionSeries.add(code[i], distribution[i]);
        }

        // Instantiating a renderer for the Pie Chart
        DefaultRenderer defaultRenderer = new DefaultRenderer();
        // One series renderer per slice, with indexes lined up with the slices added above.
        for (int i = 0; i < distribution.length; i++) {
            SimpleSeriesRenderer seriesRenderer = new SimpleSeriesRenderer();
            seriesRenderer.setColor(colors[i]);
            defaultRenderer.setApplyBackgroundColor(true);
            defaultRenderer.setBackgroundColor(Color.TRANSPARENT);//Transparent
            defaultRenderer.addSeriesRenderer(seriesRenderer);
        }

        //Disable zoom and pan
        defaultRenderer.setZoomButtonsVisible(false);
        defaultRenderer.setPanEnabled(false);
        defaultRenderer.setZoomEnabled(false);
        defaultRenderer.setLabelsTextSize(24);


        defaultRenderer.setLabelsColor(Color.parseColor("#000000"));

        // The library legend is off; the separate ll_legend layout shown below takes its place.
        defaultRenderer.setShowLegend(false);
        chartLayout.setVisibility(View.VISIBLE);

        // Drop the previous chart first, so repeated calculations replace it rather than stack
        // charts.
        chartContainer.removeAllViews();
        chart = ChartFactory.getPieChartView(getBaseContext(),
                distributionSeries, defaultRenderer);
        chartContainer.addView(chart);

        ll_legend.setVisibility(View.VISIBLE);

    }


    /**
     * Builds a new date dialog on each call, preset to today. Choosing a date fills the start-date
     * field, start_date and start_month together.
     */
    private void setDateTimeField() {

        // The dialog starts at today's year, month and day.
        Calendar newCalendar = Calendar.getInstance();
        fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // monthOfYear is zero-based, which is what Calendar.set expects.
                newDate.set(year, monthOfYear, dayOfMonth);
                etStartDate.setText(dateFormatter.format(newDate.getTime()));
                start_date = dateFormatter.format(newDate.getTime());


                // Pulls the month number as two digits, 01 to 12, out of the formatted date.
                start_month = (String) android.text.format.DateFormat.format("MM", Date.parse(start_date));
                // strip the leading zero of months 01-09
                if (!start_month.equals("10")) {
                    // 10 is excluded because it contains a zero with nothing to strip. 11 and 12
                    // contain no zero, and 01 to 09 lose their first character.
                    if (start_month.contains("0"))
                        start_month = start_month.substring(1);
                }

            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

    }

    /**
     * Binds every view, applies the typefaces loaded in onCreate and starts the banner ad. It must
     * run after setContentView and after the typefaces exist.
     */
    public void init() {

        etLoanPrincipal = (EditText) findViewById(R.id.etLoanPrincipal);
        etLoanInterest = (EditText) findViewById(R.id.etLoanInterest);
        etLoanTenure = (EditText) findViewById(R.id.etLoanTenure);
        etStartDate = (TextView) findViewById(R.id.etStartDate);
        spinner = (Spinner) findViewById(R.id.spinner);
        rlCalculate = (RelativeLayout) findViewById(R.id.rlCalculate);
        rlStatistics = (RelativeLayout) findViewById(R.id.rlStatistics);
        rlReset = (RelativeLayout) findViewById(R.id.rlReset);
        rlDate = (RelativeLayout) findViewById(R.id.rlDate);
        tvTotalInterest = (TextView) findViewById(R.id.emi_calc_txt_total_interest);
        tvTotalPayment = (TextView) findViewById(R.id.emi_calc_txt_emi);
        tvEMIAmount = (TextView) findViewById(R.id.emi_amount_text);
        tvTotalPrinciple = (TextView) findViewById(R.id.tvTotalPrinciple);
        tv_title = (TextView) findViewById(R.id.title);
        tvList = (TextView) findViewById(R.id.tv_list);
        tvReset = (TextView) findViewById(R.id.tv_reset);
        tvCalTitle = (TextView) findViewById(R.id.tv_cal_title);
        tvListTitle = (TextView) findViewById(R.id.tv_list_title);
        tvResetTitle = (TextView) findViewById(R.id.tv_reset_title);
        tvEmiTitle = (TextView) findViewById(R.id.text_emi);
        tvCalendar = (TextView) findViewById(R.id.tv_calendar);
        tvTotalInterestTitle = (TextView) findViewById(R.id.tvTotalInterestTitle);
        tvTotalPrincipalTitle = (TextView) findViewById(R.id.tvTotalPrincipalTitle);
        tvPrincipalInterestTitle = (TextView) findViewById(R.id.tvPrincipalInterestTitle);
        chartContainer = (RelativeLayout) findViewById(R.id.emi_calc_ll_bottom_part_parent_chart_interest);
        chartLayout = (RelativeLayout) findViewById(R.id.chart_layout);
        ll_legend = (LinearLayout) findViewById(R.id.ll_legend);

        btnShare = (Button) findViewById(R.id.btnShare);

        //Set Font Type of EditText, etc
        btnShare.setTypeface(tfRobotoMedium);
        etLoanInterest.setTypeface(tfRobotoLight);
        etLoanPrincipal.setTypeface(tfRobotoLight);
        etLoanTenure.setTypeface(tfRobotoLight);
        etStartDate.setTypeface(tfRobotoLight);
        tvTotalPayment.setTypeface(tfRobotoMedium);
        tvEMIAmount.setTypeface(tfRobotoLight);
        tvTotalInterest.setTypeface(tfRobotoMedium);
        tvTotalPrinciple.setTypeface(tfRobotoMedium);
        tv_title.setTypeface(tfRobotoMedium);
        tvReset.setTypeface(tfIconic);
        tvList.setTypeface(tfIconic);
        tvCalendar.setTypeface(tfIconic);
        tvCalTitle.setTypeface(tfRobotoMedium);
        tvResetTitle.setTypeface(tfRobotoMedium);
        tvListTitle.setTypeface(tfRobotoMedium);
        tvPrincipalInterestTitle.setTypeface(tfRobotoLight);
        tvTotalInterestTitle.setTypeface(tfRobotoLight);
        tvTotalPrincipalTitle.setTypeface(tfRobotoLight);

        //Advertisement
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        // The ad view is looked up and loaded with a default request here; onDestroy releases it.
        adView = (AdView) findViewById(R.id.adViewlc);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // Release the ad view before the activity finishes tearing down.
        adView.destroy();
        super.onDestroy();
    }


    /**
     * Writes the array to the private preferences file "preferencename" as arrayName_size plus one
     * string per index, arrayName_0 upward. A shorter array leaves higher-index keys from an
     * earlier save in place, so readers should stop at the stored size.
     */
    public boolean saveArray(String[] array, String arrayName, Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences(
                "preferencename", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(arrayName + "_size", array.length);
        for (int i = 0; i < array.length; i++) {
            editor.putString(arrayName + "_" + i, array[i]);

        }
        // commit writes synchronously and reports success, which this method returns; the callers
        // shown here ignore it.
        return editor.commit();


    }


}
