package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** Adapter over ViewModelProvider. */
public final class ModelProvider {
    public final ViewModelProvider provider;

    public ModelProvider(ViewModelStoreOwner owner) {
        provider = new ViewModelProvider(owner);
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        return provider.get(modelClass);
    }
}
