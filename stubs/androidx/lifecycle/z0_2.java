package androidx.lifecycle;

/** Adapter: ViewModelStoreOwner under the name the app casts to. */
public interface z0_2 extends ViewModelStoreOwner {
}
