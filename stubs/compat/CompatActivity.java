package compat;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.h0_2;
import androidx.lifecycle.z0_2;

/** Adapter: AppCompatActivity under the names the app calls. */
public class CompatActivity extends AppCompatActivity implements z0_2 {
    public final Fragments O = new Fragments();

    /** Public, so billing2.BillingHost's onPause is met. */
    @Override
    public void onPause() {
        super.onPause();
    }

    /** The activity's fragment controller. */
    public final class Fragments {
        /** The support fragment manager. */
        public h0_2 a() {
            return new h0_2(getSupportFragmentManager());
        }
    }
}
