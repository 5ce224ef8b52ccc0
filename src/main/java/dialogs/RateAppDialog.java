/*
 * Builds a three-button rate prompt whose message is the "content" string from the fragment
 * arguments, so callers must set arguments with that key before the dialog is shown. The title and
 * all button labels come from string resources, and the inflated layout is added as the custom
 * view next to the message.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import world.map.geography.quiz.R;

public class RateAppDialog extends DialogFragment {
    public String contentText;
    public String titleText;

    public RateAppDialog() {
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstance) {
        titleText = getString(R.string.rateapp_title);
        AlertDialog.Builder rateApp = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        contentText = getArguments().getString("content");
        View view = inflater.inflate(R.layout.dialog_rate_app, null);
        rateApp.setView(view);
        rateApp.setMessage(contentText);
        rateApp.setTitle(titleText);
        String yesText = getString(R.string.rateapp_yes);
        // Codes 2, 1 and 0 are the values RateAppClickListener switches on: 2 reaches its default
        // store branch, 1 only dismisses, and 0 stores the do-not-show flag.
        RateAppClickListener yesClick = new RateAppClickListener(this, 2);
        rateApp.setPositiveButton(yesText, yesClick);
        String remindText = getString(R.string.rateapp_remind_me_later);
        RateAppClickListener remindClick = new RateAppClickListener(this, 1);
        rateApp.setNeutralButton(remindText, remindClick);
        String noText = getString(R.string.rateapp_no);
        RateAppClickListener noClick = new RateAppClickListener(this, 0);
        rateApp.setNegativeButton(noText, noClick);
        Dialog rateDialog = rateApp.create();
        // The show listener does nothing, so the dialog appears exactly as built.
        rateDialog.setOnShowListener(new NoOpShowListener());
        return rateDialog;
    }
}
