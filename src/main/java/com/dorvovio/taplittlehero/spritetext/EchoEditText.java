/*
 * A single-line field, hidden until setEnable(true), that sends its whole text to
 * Natives.getTextEdit after every change, including changes made by setText. Its public setters
 * can be called from any thread, because each one posts its work to the UI thread through the
 * activity.
 */
package com.dorvovio.taplittlehero.spritetext;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dorvovio.taplittlehero.Natives;

import java.io.UnsupportedEncodingException;

/**
 * The text field the game types through. What the player types is handed to Natives.getTextEdit,
 * where the engine reads it back.
 */
public class EchoEditText extends EditText {

	// the kinds of input that setMode picks from: 0 text, 1 e-mail address, 2 number
	private static final int[] INPUT_TYPES = {
			InputType.TYPE_CLASS_TEXT,
			InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
			InputType.TYPE_CLASS_NUMBER };

	private final Activity mActivity;

	public EchoEditText(Context context) {
		super(context);
		// The context must be an Activity, since every setter runs on that activity's UI thread.
		mActivity = (Activity) context;
		setSingleLine(true);
		setVisibility(View.GONE);
		addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			// Sends the full text each time, not just the part that was edited.
			public void afterTextChanged(Editable s) {
				Natives.getTextEdit(s.toString());
			}
		});
	}

	public void setEnable(final boolean enable) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (enable) {
					setVisibility(View.VISIBLE);
					// Focus is taken first so that the keyboard opens for this field.
					requestFocus();
					imm.showSoftInput(EchoEditText.this, InputMethodManager.SHOW_IMPLICIT);
				} else {
					// The keyboard is closed while the view is still attached and visible, before
					// it is hidden.
					imm.hideSoftInputFromWindow(getWindowToken(), 0);
					setVisibility(View.GONE);
				}
			}
		});
	}

	public void setChangable(final boolean change) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				setEnabled(change);
			}
		});
	}

	public void setMode(final int mode) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				// A mode of 3 or more falls back to plain text: mode 2 gives number input, while
				// mode 5 gives text.
				setInputType(INPUT_TYPES[mode < INPUT_TYPES.length ? mode : 0]);
			}
		});
	}

	public void setText(byte[] text) {
		try {
			// The bytes are decoded as KSC5601 on the calling thread. If that charset is
			// unavailable, the text is left as it was.
			final String s = new String(text, "KSC5601");
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					setText(s);
					// Puts the cursor after the last character.
					setSelection(length());
				}
			});
		} catch (UnsupportedEncodingException e) {
		}
	}

	public void setMaxTextSize(final int size) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				// Replaces any earlier filter, so at most size characters can be typed.
				setFilters(new InputFilter[] { new InputFilter.LengthFilter(size) });
			}
		});
	}
}
