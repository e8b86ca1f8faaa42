// Stand-in for ScanCardActivity from cards.pay:paycardsrecognizer, which no registry here serves;
// there is no camera here. It finishes at once: with RESULT_OK and the card (extra
// "RESULT_PAYCARDS_CARD", holder name and expiry date only if the request asks for them) when a
// card was put in front of it with presentCard (the stand-in's own member), else RESULT_CANCELED.
package cards.pay.paycardsrecognizer.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cards.pay.paycardsrecognizer.sdk.Card;

public class ScanCardActivity extends Activity {
    private static final String KEY_SCAN_CARD_REQUEST = "cards.pay.paycardsrecognizer.sdk.ui.ScanCardActivity.SCAN_CARD_REQUEST";
    private static final String RESULT_PAYCARDS_CARD = "RESULT_PAYCARDS_CARD";
    private static Card presented;

    /** The card the next scan reads; one scan takes it. */
    public static synchronized void presentCard(Card card) {
        presented = card;
    }

    private static synchronized Card takeCard() {
        Card card = presented;
        presented = null;
        return card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Card card = takeCard();
        ScanCardRequest request = getIntent().getParcelableExtra(KEY_SCAN_CARD_REQUEST);
        if (card == null) {
            setResult(RESULT_CANCELED);
        } else {
            boolean holder = request == null || request.scanCardHolder;
            boolean expiry = request == null || request.scanExpirationDate;
            Card result = new Card(card.getCardNumber(), holder ? card.getCardHolderName() : null,
                    expiry ? card.getExpirationDate() : null);
            setResult(RESULT_OK, new Intent().putExtra(RESULT_PAYCARDS_CARD, result));
        }
        finish();
    }
}
