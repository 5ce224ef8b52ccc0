package com.google.android.gms.internal.measurement;

import androidx.lifecycle.Observer;

import java.util.HashMap;

import dialogs.OutOfLivesDialog;

import tasks.Continuation;
import tasks.Task;

import world.map.geography.quiz.MainMenuActivity;

/**
 * Kind 0: a registry map. Kind 10: a continuation that drops the result. Kinds 12 and 14 show the
 * lives count on MainMenuActivity and OutOfLivesDialog.
 */
public final class b7_2 implements Observer, Continuation {
    public final int kind;
    public final Object owner;
    public final Object v;

    public b7_2(int kind) {
        this(kind, null);
    }

    public b7_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.v = kind == 0 ? new HashMap() : null;
    }

    @Override
    public final void onChanged(Object value) {
        if (kind == 12) {
            ((MainMenuActivity) owner).livesText.setText("" + value);
        } else if (kind == 14) {
            ((OutOfLivesDialog) owner).livesText.setText("" + value);
        }
    }

    @Override
    public final Object then(Task task) {
        return null;
    }
}
