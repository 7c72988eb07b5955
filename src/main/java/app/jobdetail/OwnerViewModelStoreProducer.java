package app.jobdetail;

import b1.ViewModelStore;
import b1.ViewModelStoreOwner;
import fc.Function0;
import gc.Intrinsics;
import gc.Lambda;

/**
 * Takes the store from whatever owner the producer returns. The result must implement
 * ViewModelStoreOwner, otherwise the cast fails.
 */
public final class OwnerViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public OwnerViewModelStoreProducer(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    public Object a() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.a()).getViewModelStore();
        Intrinsics.e(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
