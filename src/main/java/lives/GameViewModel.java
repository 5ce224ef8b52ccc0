package lives;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Lives, coins and the time left to the next life, shared by a screen and its dialogs.
 */
public final class GameViewModel extends ViewModel {
    public final MutableLiveData<Integer> lives = new MutableLiveData<>();
    public final MutableLiveData<Integer> coins = new MutableLiveData<>();
    public final MutableLiveData<String> timeToNewLife = new MutableLiveData<>();
}
