/*
 * Single-line search field that reports two events to one listener. A keyboard search action, or a
 * hardware Enter press, delivers the trimmed text. An edit that turns non-empty text into empty
 * text delivers a clear. The editor-action listener and the text watcher are both installed in the
 * constructor, and each checks for a null listener, so events that arrive before
 * setOnSearchClickListener are dropped.
 */
package com.mobile.ftfx_xatrjych.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Search box: the keyboard's search key reports the keyword, emptying the box reports a clear (once, as it turns empty).
 */
public class SearchEditText extends AppCompatEditText {

    private OnSearchClickListener listener;

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Some input sources send Enter as a key event instead of the search action id.
                // Counting only ACTION_DOWN keeps the key-up of the same press from being reported
                // as a second search.
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                    if (listener != null) {
                        listener.onSearchClick(v, getText() == null ? "" : getText().toString().trim());
                    }
                    // The action is consumed even when no listener is set, so the default editor
                    // handling does not run for it.
                    return true;
                }
                return false;
            }
        });
        addTextChangedListener(new TextWatcher() {
            // Whether the text was empty just before the current edit. It is set in
            // beforeTextChanged and read in afterTextChanged of the same change.
            private boolean wasEmpty;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                wasEmpty = s.length() == 0;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only on the change to empty. Deleting the last character of "ab" reports
                // once, while edits that start from an already empty box (wasEmpty true) report
                // nothing.
                if (s.length() == 0 && !wasEmpty && listener != null) {
                    listener.onClearClick(SearchEditText.this);
                }
            }
        });
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        this.listener = listener;
    }

    public interface OnSearchClickListener {
        void onSearchClick(View view, String keyword);

        void onClearClick(View view);
    }
}
