// Stand-in for ScanCardRequest from cards.pay:paycardsrecognizer, which no registry here serves:
// what the scanner is asked to read, passed to ScanCardActivity as a Parcelable extra.
package cards.pay.paycardsrecognizer.sdk.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScanCardRequest implements Parcelable {
    final boolean enableSound;
    final boolean scanExpirationDate;
    final boolean scanCardHolder;
    final boolean grabCardImage;

    public ScanCardRequest(boolean enableSound, boolean scanExpirationDate, boolean scanCardHolder, boolean grabCardImage) {
        this.enableSound = enableSound;
        this.scanExpirationDate = scanExpirationDate;
        this.scanCardHolder = scanCardHolder;
        this.grabCardImage = grabCardImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(new boolean[]{enableSound, scanExpirationDate, scanCardHolder, grabCardImage});
    }

    public static final Creator<ScanCardRequest> CREATOR = new Creator<ScanCardRequest>() {
        @Override
        public ScanCardRequest createFromParcel(Parcel source) {
            boolean[] flags = new boolean[4];
            source.readBooleanArray(flags);
            return new ScanCardRequest(flags[0], flags[1], flags[2], flags[3]);
        }

        @Override
        public ScanCardRequest[] newArray(int size) {
            return new ScanCardRequest[size];
        }
    };
}
