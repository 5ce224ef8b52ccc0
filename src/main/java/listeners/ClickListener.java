package listeners;

import android.content.DialogInterface;

import world.map.geography.quiz.MainMenuActivity;

/** Kind 3: the button of MainMenuActivity's "you still have lives" alert closes it. */
public final class ClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainMenuActivity activity;

    public ClickListener(int kind, MainMenuActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
