/*
 * Drives LoanCalculatorActivity through Robolectric as a user would: typing inputs, choosing a
 * tenure unit, picking a start date in the real date dialog and pressing the row buttons. Each
 * test begins with a fresh activity from open(), and some call open() again to start over. Results
 * are read back from the activity's views and fields, the static percentage fields, the latest
 * dialog's message and the schedules stored in the "preferencename" shared preferences.
 * StatisticsActivity is built only after a calculation, and its list sizes are checked against the
 * month_size and year_size stored by that calculation.
 */
package com.garberia.emicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoanCalculatorActivityTest {

    /**
     * Replaced by each open() call; shared preferences outlive it within a test, so values stored
     * before open() can still be read afterwards.
     */
    LoanCalculatorActivity a;

    @Before
    public void open() {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before any test step.
        a = Robolectric.buildActivity(LoanCalculatorActivity.class).setup().get();
    }

    /** Types the inputs, picks the tenure unit and a start date through the real date dialog. */
    void fill(String principal, String interest, String tenure, int unit, int month) {
        // Appending one character at a time makes the grouping watcher run after every keystroke,
        // as it would while typing; a single setText would regroup only once.
        for (char c : principal.toCharArray()) {
            a.etLoanPrincipal.append(String.valueOf(c));
        }
        a.etLoanInterest.setText(interest);
        a.etLoanTenure.setText(tenure);
        a.spinner.setSelection(unit);
        // Runs the tasks pending on the main looper, so any work posted by the spinner selection
        // is done before the date dialog opens.
        shadowOf(Looper.getMainLooper()).idle();
        a.rlDate.performClick();
        choose(month);
    }

    void choose(int month) {
        // The cast fails if the latest dialog is not the date picker, which shows the click did
        // not open it.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Month is zero-based, as in Calendar, so FEBRUARY (1) gives "05-Feb-2027" with
        // start_month "2"; the year 2027 and day 5 are the same in every test.
        dialog.updateDate(2027, month, 5);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void calculate() {
        // A loan of 100000 at 12% over 12 months: the monthly rate is 1%, so the first month's
        // interest is 1000 and the EMI works out to 8884.88, shown rounded as 8,885.
        fill("100000", "12", "12", 0, Calendar.JANUARY);
        a.rlCalculate.performClick();
    }

    SharedPreferences prefs() {
        return a.getSharedPreferences("preferencename", Context.MODE_PRIVATE);
    }

    String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no alert was shown, so a missing message fails the equality check instead of
        // throwing.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void opensWithFontsAdAndEmptyResult() {
        assertSame(a.tfIconic, a.tvList.getTypeface());
        assertTrue(a.findViewById(R.id.adViewlc) instanceof AdView);
        assertEquals("0.00 ₹", a.tvEMIAmount.getText().toString());
        assertEquals(View.GONE, a.chartLayout.getVisibility());
    }

    @Test
    public void principalIsGroupedWhileTypingAndStrippedOnCalculate() {
        fill("1500000", "10", "24", 0, Calendar.JANUARY);
        assertEquals("1,500,000", a.etLoanPrincipal.getText().toString());
        a.rlCalculate.performClick();
        // The field holds the commas-stripped "1500000" while the text box shows "1,500,000".
        assertEquals("1500000", a.principle);
        assertEquals("1,500,000 ₹", a.tvTotalPrinciple.getText().toString());
    }

    @Test
    public void yearsMultipliesTenureByTwelve() {
        assertEquals(2, a.spinner.getCount());
        // Unit index 1 is years: tenure "1" becomes 12 months, so the EMI matches the 12-month
        // loan from calculate().
        fill("100000", "12", "1", 1, Calendar.JANUARY);
        a.rlCalculate.performClick();
        assertEquals("8884.88 ₹ (8,885 ₹)", a.tvEMIAmount.getText().toString());
        assertEquals(12, prefs().getInt("month_size", 0));
        a.spinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Back on months, the same "1" is read as a single month, so month_size becomes 1.
        a.rlCalculate.performClick();
        assertEquals(1, prefs().getInt("month_size", 0));
    }

    @Test
    public void dateRowAndFieldOpenTheDialogThatFillsTheDate() {
        // Empty inputs only skip the typing loop; this test checks the date flow alone.
        fill("", "", "", 0, Calendar.FEBRUARY);
        assertEquals("05-Feb-2027", a.etStartDate.getText().toString());
        assertEquals("2", a.start_month);
        a.etStartDate.performClick();
        choose(Calendar.OCTOBER);
        assertEquals("05-Oct-2027", a.etStartDate.getText().toString());
        assertEquals("10", a.start_month);
    }

    @Test
    public void calculateShowsTotalsChartAndSavesSchedules() {
        calculate();
        assertEquals("8884.88 ₹ (8,885 ₹)", a.tvEMIAmount.getText().toString());
        assertEquals("100,000 ₹", a.tvTotalPrinciple.getText().toString());
        // Total payment 106,618 less the 100,000 principal gives interest 6,618.
        assertEquals("106,618 ₹", a.tvTotalPayment.getText().toString());
        assertEquals("6,618 ₹", a.tvTotalInterest.getText().toString());
        // 100000 / 106618 is about 93.79%, shown to one decimal as 93.8, leaving 6.2 for interest.
        assertEquals(93.8, LoanCalculatorActivity.payment_per, 0);
        assertEquals(6.2, LoanCalculatorActivity.interest_per, 0);
        assertEquals(View.VISIBLE, a.chartLayout.getVisibility());
        assertEquals(View.VISIBLE, a.ll_legend.getVisibility());
        // The single child is the pie chart view added by the calculation.
        assertEquals(1, a.chartContainer.getChildCount());
        // monthly schedule: one row a month, closing at zero
        assertEquals(12, prefs().getInt("month_size", 0));
        assertEquals("1000", prefs().getString("interest_0", null));
        assertEquals("0", prefs().getString("balance_11", null));
        // a locale with a decimal comma still parses its own formatted numbers back
        Locale before = Locale.getDefault();
        // Germany formats numbers with a decimal comma; the finally restores the default locale
        // even if the click throws, so later tests are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            a.rlCalculate.performClick();
        } finally {
            Locale.setDefault(before);
        }
        assertEquals(93.8, LoanCalculatorActivity.payment_per, 0);
    }

    @Test
    public void yearlyScheduleClosesEachCalendarYear() {
        // Starting in June books six months in the first year and six in the next.
        fill("100000", "12", "12", 0, Calendar.JUNE);
        a.rlCalculate.performClick();
        SharedPreferences p = prefs();
        assertEquals(2, p.getInt("year_size", 0));
        long principal = Long.parseLong(p.getString("principal_yearly_0", null))
                + Long.parseLong(p.getString("principal_yearly_1", null));
        // A tolerance of 1 absorbs rounding in the whole-number yearly principals.
        assertEquals(100000, principal, 1);
        assertEquals("0", p.getString("balance_yearly_1", null));
        // October over 18 months crosses two year ends: 2 + 12 + 4 months, labelled from the
        // chosen date
        open();
        fill("100000", "12", "18", 0, Calendar.OCTOBER);
        a.rlCalculate.performClick();
        assertEquals(3, p.getInt("year_size", 0));
        assertEquals("0", p.getString("balance_yearly_2", null));
        assertEquals("2027", p.getString("year_0", null));
        // The first schedule row is the month after the chosen date, so an October start is
        // labelled "Nov '27".
        assertEquals("Nov '27", p.getString("month_0", null));
    }

    @Test
    public void invalidInputShowsMessageAndCalculatesNothing() {
        // Each row holds principal, interest, tenure and the expected message; 150 is an interest
        // rate the activity rejects.
        String[][] cases = {
                {"", "12", "12", "Please enter principal amount"},
                {"100000", "", "12", "Please enter interest rate"},
                {"100000", "12", "", "Please enter loan tenure"},
                {"100000", "150", "12", "Please enter valid interest rate"},
        };
        for (String[] c : cases) {
            open();
            fill(c[0], c[1], c[2], 0, Calendar.JANUARY);
            a.rlCalculate.performClick();
            assertEquals(c[3], dialogMessage());
            assertEquals(View.GONE, a.chartLayout.getVisibility());
        }
        // Valid numbers but no date is ever chosen.
        open();
        a.etLoanPrincipal.setText("100000");
        a.etLoanInterest.setText("12");
        a.etLoanTenure.setText("12");
        a.rlCalculate.performClick();
        assertEquals("Please select start date", dialogMessage());
        // Zero shows no schedule was stored at any point in this test.
        assertEquals(0, prefs().getInt("month_size", 0));
    }

    @Test
    public void resetClearsInputsResultsAndChart() {
        calculate();
        a.rlReset.performClick();
        assertEquals("", a.etLoanPrincipal.getText().toString());
        assertEquals("", a.etStartDate.getText().toString());
        assertEquals("0.00 ₹", a.tvEMIAmount.getText().toString());
        assertEquals("0 ₹", a.tvTotalPayment.getText().toString());
        assertEquals(View.GONE, a.chartLayout.getVisibility());
        assertEquals(View.GONE, a.ll_legend.getVisibility());
    }

    @Test
    public void statisticsNeedsACalculation() {
        a.rlStatistics.performClick();
        assertEquals("Please calculate first to see statistics", dialogMessage());
        calculate();
        a.rlStatistics.performClick();
        // getNextStartedActivity takes the intent off the queue, so a later null means nothing new
        // was started.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(StatisticsActivity.class.getName(), started.getComponent().getClassName());
        a.rlReset.performClick();
        a.rlStatistics.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void shareSendsTheSummaryOnlyWithAResult() {
        a.btnShare.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        calculate();
        a.btnShare.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals("Select App!", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the actual ACTION_SEND intent as its extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text uses the ungrouped principal, while the EMI line matches the on-screen
        // text.
        assertTrue(text, text.contains("Principal Loan Amount: 100000 ₹"));
        assertTrue(text, text.contains("Loan Term: 12 Months"));
        assertTrue(text, text.contains("Monthly Payment(EMI): 8884.88 ₹ (8,885 ₹)"));
        a.rlReset.performClick();
        a.btnShare.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    StatisticsActivity statistics() {
        calculate();
        // Built after calculate() so it reads the schedule just stored.
        return Robolectric.buildActivity(StatisticsActivity.class).setup().get();
    }

    @Test
    public void statisticsListsTheMonthlySchedule() {
        StatisticsActivity s = statistics();
        assertEquals(12, s.listView.getAdapter().getCount());
        View row = s.listView.getAdapter().getView(0, null, s.listView);
        // First row: 8,885 EMI less 1,000 interest repays 7,885, leaving 100,000 − 7,885 = 92,115.
        assertEquals("7,885", ((TextView) row.findViewById(R.id.tvEMI)).getText().toString());
        assertEquals("1,000", ((TextView) row.findViewById(R.id.tvAmount)).getText().toString());
        assertEquals("92,115", ((TextView) row.findViewById(R.id.tvBalance)).getText().toString());
    }

    @Test
    public void radioSwitchesBetweenYearlyAndMonthly() {
        StatisticsActivity s = statistics();
        s.rg_type.check(R.id.radio_year);
        assertEquals("Year", s.tvType.getText().toString());
        // The yearly list has one row per stored year, so its size follows year_size.
        assertEquals(prefs().getInt("year_size", 0), s.listView.getAdapter().getCount());
        s.rg_type.check(R.id.radio_month);
        assertEquals("Month", s.tvType.getText().toString());
        assertEquals(12, s.listView.getAdapter().getCount());
    }

    @Test
    public void interstitialIsShownOnceLoaded() {
        statistics();
        // The InterstitialAd stub calls onAdLoaded as soon as loadAd runs and logs once per
        // show(), so a single entry means show() ran exactly once.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
