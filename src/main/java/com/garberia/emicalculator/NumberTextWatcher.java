package com.garberia.emicalculator;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups the digits of a whole number in threes with commas while the user types, whatever the
 * device locale, since Calculate strips exactly ",". The cursor keeps its distance from the end.
 */
public class NumberTextWatcher implements TextWatcher {

	EditText editText;

	public NumberTextWatcher(EditText editText) {
		this.editText = editText;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		StringBuilder grouped = new StringBuilder(s.toString().replace(",", ""));
		for (int i = grouped.length() - 3; i > 0; i -= 3) {
			grouped.insert(i, ',');
		}
		if (grouped.toString().equals(s.toString())) {
			return;
		}
		int fromEnd = s.length() - Math.max(0, editText.getSelectionEnd());
		// The listener is off while the grouped text is set, so this edit does not come back here.
		editText.removeTextChangedListener(this);
		editText.setText(grouped);
		editText.setSelection(Math.max(0, grouped.length() - fromEnd));
		editText.addTextChangedListener(this);
	}
}
