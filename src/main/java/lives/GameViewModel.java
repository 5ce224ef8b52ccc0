package lives;

import androidx.lifecycle.ViewModel;

import lifecycle.LiveValue;

/**
 * Lives, coins and the time left to the next life, shared by a screen and its dialogs.
 */
public final class GameViewModel extends ViewModel {
    public final LiveValue<Integer> lives = new LiveValue<>();
    public final LiveValue<Integer> coins = new LiveValue<>();
    public final LiveValue<String> timeToNewLife = new LiveValue<>();
}
