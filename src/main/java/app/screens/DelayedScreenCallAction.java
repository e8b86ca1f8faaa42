/*
 * Performs one of two loading-indicator steps on a ChangePasswordScreen's loading component,
 * chosen by the integer code fixed at construction. Codes 0 and 3 show loading, while 1, 2, 4 and
 * every other value hide it. As an Action0 it can be passed to Rx hooks that take a no-argument
 * callback.
 */
package app.screens;

import app.dialog.LoadingViewsController;
import rx.functions.Action0;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedScreenCallAction implements Action0 {
    /**
     * Selects the branch in call; values outside 0 to 4 fall to default, so new
     * DelayedScreenCallAction(screen, 7) hides the loading view.
     */
    public final int action;
	public final ChangePasswordScreen presenter;
	
	
    public  DelayedScreenCallAction(ChangePasswordScreen presenter, int i) {
    	this.action = i;
		this.presenter = presenter;
	}

	@Override
	public final void call() {
    	switch(action) {	
	    	case 0: {
	    		ChangePasswordScreen $this$bindUntilEvent = this.presenter;
	            Intrinsics.checkNotNullParameter($this$bindUntilEvent, "this$0");
	            // Shows loading with the same arguments that case 3 uses.
	            LoadingViewsController.showLoading($this$bindUntilEvent.loadingComponent, false, 1);
	            break;
	    	}
	    	case 1: {
	    		ChangePasswordScreen $this$bindUntilEvent = this.presenter;
	            Intrinsics.checkNotNullParameter($this$bindUntilEvent, "this$0");
	            $this$bindUntilEvent.loadingComponent.hideLoading();
	    		break;
	    	} 
	    	case 2: {
	    		ChangePasswordScreen $this$bindUntilEvent = this.presenter;
	            Intrinsics.checkNotNullParameter($this$bindUntilEvent, "this$0");
	            // Each hide code goes straight to hideLoading with no state kept here, so
	            // attaching several hide codes to one request calls it several times.
	            $this$bindUntilEvent.loadingComponent.hideLoading();
	    		break;
	    	}
	    	case 3: {
	    		ChangePasswordScreen $this$bindUntilEvent = this.presenter;
	            Intrinsics.checkNotNullParameter($this$bindUntilEvent, "this$0");
	            LoadingViewsController.showLoading($this$bindUntilEvent.loadingComponent, false, 1);
	    		break;
	    	} 
	    	case 4: {
	    		ChangePasswordScreen $this$bindUntilEvent = this.presenter;
	            Intrinsics.checkNotNullParameter($this$bindUntilEvent, "this$0");
	            $this$bindUntilEvent.loadingComponent.hideLoading();
	    		break;
	    	} 
	    	default: {
	    		ChangePasswordScreen $this$bindUntilEvent = this.presenter;
	            Intrinsics.checkNotNullParameter($this$bindUntilEvent, "this$0");
	            $this$bindUntilEvent.loadingComponent.hideLoading();
	            break;
	    	}
    	}
    }
}
