package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Adapter: Fragment under the names the app calls; the real lifecycle calls the hooks G, H. */
public class p_2 extends Fragment {
    /** The arguments, refreshed on attach. */
    public Bundle z;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        z = getArguments();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        G(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return H(inflater, container);
    }

    public void G(Bundle savedInstanceState) {
    }

    public View H(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    public void W(Bundle args) {
        setArguments(args);
        z = args;
    }

    public FragmentActivity t() {
        return getActivity();
    }
}
