/*
 * Shows or hides the loading indicator of a PaymentReceiptScreen, chosen by the integer code given
 * at construction: 0 shows it, while 1 and every other value hide it. As an Action0 it can be
 * passed wherever Rx expects a no-argument callback.
 */
package app.screens;

import app.dialog.LoadingViewsController;
import rx.functions.Action0;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenCallAction implements Action0 {
    public final int action;
	public final PaymentReceiptScreen presenter;
	
    public  ScreenCallAction(PaymentReceiptScreen presenter, int action) {
    	this.action = action;
		this.presenter = presenter;
	}

	@Override
	public final void call() {
    	switch(action) {	
	    	case 0: {
	    		PaymentReceiptScreen $this$bindUntilEvent = this.presenter;
	            Intrinsics.checkNotNullParameter($this$bindUntilEvent, "this$0");
	            LoadingViewsController.showLoading($this$bindUntilEvent.loadingComponent, false, 1);
	            break;
	    	}
	    	case 1: {
	    		PaymentReceiptScreen $this$bindUntilEvent = this.presenter;
	            Intrinsics.checkNotNullParameter($this$bindUntilEvent, "this$0");
	            $this$bindUntilEvent.loadingComponent.hideLoading();
	    		break;
	    	} 
	    	// For example, code 2 hides the indicator exactly as code 1 does.
	    	default: {
	    		PaymentReceiptScreen $this$bindUntilEvent = this.presenter;
	            Intrinsics.checkNotNullParameter($this$bindUntilEvent, "this$0");
	            $this$bindUntilEvent.loadingComponent.hideLoading();
	            break;
	    	}
    	}
    }
}
