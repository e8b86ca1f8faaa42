package watchers;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Formats a card expiry field as MM/YY: a slash goes after the month once a year digit follows,
 * e.g. "0725" is shown as "07/25". Anything but digits is dropped and at most four digits are kept.
 */
public final class CardTextWatcher implements TextWatcher {

    // Set while this watcher rewrites the text, so the rewrite is not formatted again.
    public boolean formatting;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < s.length() && digits.length() < 4; i++) {
            char c = s.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            }
        }
        // The slash is added only with a year digit after it, so deleting back over it works.
        if (digits.length() > 2) {
            digits.insert(2, '/');
        }
        if (!digits.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), digits);
            formatting = false;
        }
    }
}
