/*
 * Dialog shown when a level is cleared. It shows a star rating from the KEY_NO_OF_STARS argument
 * and routes its four buttons through onClick. onAttach keeps the host context and casts it to
 * LevelCompleteListener, which the Menu and Replay buttons call after dismissing the dialog. Next
 * opens ItemListActivity and Share opens a system chooser.
 */
package quiz.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import world.map.geography.quiz.ItemListActivity;
import world.map.geography.quiz.R;

public class LevelCompleteDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {
    public Context context;
    public LevelCompleteListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            // The host activity must implement LevelCompleteListener; otherwise attaching fails
            // with a ClassCastException that names the context.
            listener = (LevelCompleteListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement LevelCompleteDialogListener");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater p_layoutInflater, ViewGroup p_viewGroup, Bundle p_savedInstanceState) {

        View v = p_layoutInflater.inflate(R.layout.completedialog, p_viewGroup, false);


        ImageView ratingViews[] = {
                (ImageView) v.findViewById(R.id.ratingview1),
                (ImageView) v.findViewById(R.id.ratingview2),
                (ImageView) v.findViewById(R.id.ratingview3)};


        this.context.getSharedPreferences("sharedpref.txt", Context.MODE_PRIVATE);
        // Defaults to 3 stars when the argument is missing; getArguments() must be non-null.
        int stars = getArguments().getInt("KEY_NO_OF_STARS", 3);

        // Counts above 3 are clamped because only three star views exist. For example, 5 gives 3
        // gold stars, and 2 gives 2 gold and 1 gray.
        int starCount = stars > 3 ? 3
                : stars;
        for (int i = 0; i < starCount; i++) {

            int imageResId = R.drawable.star_gold_96dp;


            ratingViews[i].setImageResource(imageResId);
        }


        // Graying starts where the gold loop stopped, so each of the three views gets exactly one
        // image.
        for (int i = starCount; i < 3; i++) {

            int imageResId = R.drawable.star_gray_96dp;


            ratingViews[i].setImageResource(imageResId);
        }

        TextView surroundingLevelView = (TextView) v.findViewById(R.id.text3);

        surroundingLevelView.setText(R.string.you_cleared_a_level);


        Button buttonMenu = (Button) v.findViewById(R.id.bdialogMenu);

        // The dialog itself is the click listener for every button, and onClick tells them apart
        // by view id.
        buttonMenu.setOnClickListener(this);


        Button buttonReplay = (Button) v.findViewById(R.id.bdialogReplay);

        buttonReplay.setOnClickListener(this);


        Button buttonNext = (Button) v.findViewById(R.id.bdialogNext);

        buttonNext.setOnClickListener(this);


        Button buttonShare = (Button) v.findViewById(R.id.bshare);

        buttonShare.setOnClickListener(this);

        return v;
    }

    @Override
    public final Dialog onCreateDialog(Bundle p_savedInstanceState) {

        // Removing the title bar must be requested before the dialog's content is set, which is
        // why it happens right after the superclass builds the dialog.
        Dialog dialog = super.onCreateDialog(p_savedInstanceState);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {

            case R.id.bdialogMenu: {
                dismiss();
                listener.finish();
            }
            break;

            case R.id.bdialogReplay: {
                dismiss();
                listener.recreate();
            }


            break;

            case R.id.bdialogNext:


                // Unlike Menu and Replay, Next doesn't call dismiss before finishing the host.
                startActivity(new Intent(context, ItemListActivity.class));
                // finish goes to the host listener, closing the quiz screen behind the newly
                // started list screen.
                listener.finish();
                break;

            case R.id.bshare:
                // Shares the share_content string as plain text through a chooser titled with
                // share_via.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", getString(R.string.share_content));
                startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
                break;

            default:
                break;
        }
    }
}
