/*
 * Callbacks the level-complete dialog needs from its host activity.
 */
package quiz.ui;

public interface LevelCompleteListener {
    void recreate();

    void finish();
}
