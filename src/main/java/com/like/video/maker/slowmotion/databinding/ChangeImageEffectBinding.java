/*
 * Holds direct references to the layout's views, found once when mapBindings walks the tree and
 * fills an array by the indices in sViewsWithIds. The layout declares no variables or observed
 * fields, so the only state is mDirtyFlags. invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, all under this object's lock.
 */
package com.like.video.maker.slowmotion.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.createchance.imageeditor.IEPreviewView;
import com.like.video.maker.slowmotion.R;

/**
 * Binding of layout/activity_change_image_effect, in the form the data binding compiler generates
 * for a layout without variables.
 */
public class ChangeImageEffectBinding extends ViewDataBinding {

    /**
     * The layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 11 must match the casts in the private constructor, or construction fails
        // with ClassCastException.
        sViewsWithIds.put(R.id.previewView, 1);
        sViewsWithIds.put(R.id.playButton, 2);
        sViewsWithIds.put(R.id.durationSeekBar, 3);
        sViewsWithIds.put(R.id.durationText, 4);
        sViewsWithIds.put(R.id.themeRecyclerView, 5);
        sViewsWithIds.put(R.id.optionOneLayout, 6);
        sViewsWithIds.put(R.id.optionOneRadio, 7);
        sViewsWithIds.put(R.id.optionTwoLayout, 8);
        sViewsWithIds.put(R.id.optionTwoRadio, 9);
        sViewsWithIds.put(R.id.saveButton, 10);
        sViewsWithIds.put(R.id.confirmButton, 11);
    }

    public final TextView confirmButton;
    public final SeekBar durationSeekBar;
    public final TextView durationText;
    public final LinearLayout optionOneLayout;
    public final ImageView optionOneRadio;
    public final LinearLayout optionTwoLayout;
    public final ImageView optionTwoRadio;
    public final ImageView playButton;
    public final IEPreviewView previewView;
    public final TextView saveButton;
    public final RecyclerView themeRecyclerView;
    private final LinearLayout mboundView0;
    /**
     * All bits set so the binding counts as pending from the start; invalidateAll then narrows it
     * to bit 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ChangeImageEffectBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root at 0 plus the 11 views with ids, one more than the largest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ChangeImageEffectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 because no observable fields are watched.
        super(bindingComponent, root, 0);
        this.previewView = (IEPreviewView) bindings[1];
        this.playButton = (ImageView) bindings[2];
        this.durationSeekBar = (SeekBar) bindings[3];
        this.durationText = (TextView) bindings[4];
        this.themeRecyclerView = (RecyclerView) bindings[5];
        this.optionOneLayout = (LinearLayout) bindings[6];
        this.optionOneRadio = (ImageView) bindings[7];
        this.optionTwoLayout = (LinearLayout) bindings[8];
        this.optionTwoRadio = (ImageView) bindings[9];
        this.saveButton = (TextView) bindings[10];
        this.confirmButton = (TextView) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the binding pending so the first executePendingBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and ignores the value, since there are no variables to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind; clearing the flags is what makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
