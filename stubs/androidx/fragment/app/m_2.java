package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import compat.CompatActivity;

/** Adapter: DialogFragment under the names the app calls; the real lifecycle calls the hooks F, H, a0, P, M. */
public class m_2 extends DialogFragment {
    /** The arguments, refreshed on attach. */
    public Bundle z;
    /** Written by subclasses only. */
    public boolean W;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        z = getArguments();
        F(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return H(inflater, container);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return a0(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        P();
    }

    @Override
    public void onPause() {
        super.onPause();
        M();
    }

    public void F(Context context) {
    }

    public View H(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    public Dialog a0(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    public void P() {
    }

    public void M() {
    }

    /** Not cancelable. */
    public void b0() {
        setCancelable(false);
    }

    public void c0(h0_2 fm, String tag) {
        show(fm.manager, tag);
    }

    public boolean D() {
        return isAdded();
    }

    public void W(Bundle args) {
        setArguments(args);
        z = args;
    }

    public CompatActivity t() {
        return (CompatActivity) getActivity();
    }

    public Context v() {
        return getContext();
    }

    public void Y(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public void X(Intent intent) {
        startActivity(intent);
    }

    public String B(int resId) {
        return getString(resId);
    }
}
