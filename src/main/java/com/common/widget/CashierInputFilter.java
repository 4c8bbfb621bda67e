package com.common.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for money amounts: only digits and one decimal point, at most two digits after
 * the point, and no leading zero before another digit ("05" is refused, "0.5" is fine). A point
 * typed into an empty field becomes "0.". An edit whose result breaks these rules is refused and
 * the field keeps its previous text.
 */
public class CashierInputFilter implements InputFilter {

    private static final int MAX_DECIMALS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String inserted = source.subSequence(start, end).toString();
        String result = dest.subSequence(0, dstart) + inserted + dest.subSequence(dend, dest.length());
        if (result.isEmpty() || isValid(result)) {
            return null;
        }
        if (".".equals(inserted) && dstart == 0 && isValid("0" + result)) {
            return "0.";
        }
        // Refuse the edit: the replaced range keeps its old text, so nothing changes.
        return dest.subSequence(dstart, dend);
    }

    private static boolean isValid(String text) {
        int dot = -1;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '.') {
                if (dot >= 0) {
                    return false;
                }
                dot = i;
            } else if (c < '0' || c > '9') {
                return false;
            }
        }
        int integerLength = dot >= 0 ? dot : text.length();
        if (integerLength == 0) {
            // ".5" has no integer part.
            return false;
        }
        if (integerLength > 1 && text.charAt(0) == '0') {
            return false;
        }
        return dot < 0 || text.length() - dot - 1 <= MAX_DECIMALS;
    }
}
