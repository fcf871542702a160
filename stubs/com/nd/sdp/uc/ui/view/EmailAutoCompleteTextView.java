package com.nd.sdp.uc.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (sign-in component): an e-mail field that offers the known mail domains once "@" is
 * typed.
 */
public class EmailAutoCompleteTextView extends AutoCompleteTextView {
    private List<String> suffixes = new ArrayList<String>();

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThreshold(1);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int at = text.indexOf('@');
                List<String> offers = new ArrayList<String>();
                if (at > 0) {
                    for (String suffix : suffixes) {
                        String mail = text.substring(0, at + 1) + suffix;
                        if (mail.startsWith(text)) {
                            offers.add(mail);
                        }
                    }
                }
                setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_dropdown_item_1line, offers));
            }
        });
    }

    public void setEmailSuffixList(List<String> suffixes) {
        this.suffixes = suffixes;
    }
}
