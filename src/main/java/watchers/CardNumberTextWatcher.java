package watchers;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Groups the digits of a card-number field in fours, e.g. "4111111111111111" is shown as
 * "4111 1111 1111 1111". Anything but digits is dropped; CardPaymentPresenter strips the spaces.
 */
public final class CardNumberTextWatcher implements TextWatcher {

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
        StringBuilder formatted = new StringBuilder();
        int digits = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < '0' || c > '9') {
                continue;
            }
            if (digits > 0 && digits % 4 == 0) {
                formatted.append(' ');
            }
            formatted.append(c);
            digits++;
        }
        if (!formatted.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
    }
}
