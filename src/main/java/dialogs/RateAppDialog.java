package dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.m_2;

import com.google.android.gms.internal.ads.gp0;

import world.map.geography.quiz.R;

/**
 * Offers three choices. Each button gets a RateAppClickListener code matching that listener's
 * switch.
 */
public class RateAppDialog extends m_2 {
    public String contentText;
    public String titleText;

    public RateAppDialog() {
    }

    @Override
    public final Dialog a0(Bundle savedInstance) {
        titleText = B(R.string.rateapp_title);
        gp0 rateApp = new gp0(t());
        LayoutInflater inflater = t().getLayoutInflater();
        // The message text is read under the "content" key, while the title comes from string
        // resources.
        contentText = z.getString("content");
        View view = inflater.inflate(R.layout.dialog_rate_app, null);
        ((g.d_2) rateApp.w).q = view;
        ((g.d_2) rateApp.w).f = contentText;
        ((g.d_2) rateApp.w).d = titleText;
        String yesText = B(R.string.rateapp_yes);
        // Code 2 falls to the listener's default branch, which opens the store page and sets
        // DO_NOT_SHOW_AGAIN.
        RateAppClickListener yesClick = new RateAppClickListener(this, 2);
        ((g.d_2) rateApp.w).g = yesText;
        ((g.d_2) rateApp.w).h = yesClick;
        String remindText = B(R.string.rateapp_remind_me_later);
        RateAppClickListener remindClick = new RateAppClickListener(this, 1);
        ((g.d_2) rateApp.w).k = remindText;
        ((g.d_2) rateApp.w).l = remindClick;
        String noText = B(R.string.rateapp_no);
        RateAppClickListener noClick = new RateAppClickListener(this, 0);
        ((g.d_2) rateApp.w).i = noText;
        ((g.d_2) rateApp.w).j = noClick;
        Dialog rateDialog = rateApp.k();
        rateDialog.setOnShowListener(new NoOpShowListener());
        return rateDialog;
    }
}
