/*
 * Is created with newInstance, set up with the chained setLayout and setListener calls, and shown
 * with show(). Each time onCreateView runs it inflates the layout, hands the new view to the
 * listener so it can wire it, and returns it as the sheet's content.
 */
package com.like.video.maker.slowmotion.panel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet that inflates the given layout and hands the inflated view to the listener once.
 */
public class BottomPanel extends BottomSheetDialogFragment {
    /**
     * Kept in a field, not in arguments, so show() works only on an instance made by newInstance.
     */
    private FragmentManager fragmentManager;
    private PanelListener listener;
    /**
     * 0 until setLayout is called, and it must be set before show, since onCreateView inflates it.
     */
    private int layoutRes;

    public interface PanelListener {
        void onPanelClick(View view);
    }

    public static BottomPanel newInstance(FragmentManager fragmentManager) {
        BottomPanel panel = new BottomPanel();
        panel.fragmentManager = fragmentManager;
        return panel;
    }

    public BottomPanel setListener(PanelListener listener) {
        this.listener = listener;
        return this;
    }

    public BottomPanel setLayout(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutRes, container, false);
        // Called on every onCreateView, before the view is attached.
        if (listener != null) {
            listener.onPanelClick(view);
        }
        return view;
    }

    public void show() {
        // Every panel is added under the same tag, "BottomPanel".
        show(fragmentManager, "BottomPanel");
    }
}
