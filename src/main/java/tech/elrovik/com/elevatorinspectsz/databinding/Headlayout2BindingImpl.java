/*
 * Binds headlayout_2, which has no data expressions. The static id table maps eight child ids to
 * slots 1–8, mapBindings fills a nine-slot array with the root in slot 0, and the private
 * constructor casts those views and hands them to the base class. mDirtyFlags is the only state;
 * it is guarded by this object's monitor, set by invalidateAll and cleared by executeBindings,
 * which changes nothing on the views. Only the public constructor builds the bindings array, so it
 * must be the entry point.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * Binding for headlayout_2; it has no variables or expressions, only views found by id.
 */
public class Headlayout2BindingImpl extends Headlayout2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is the root (head); the children follow in layout order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_back_img, 1);
        sViewsWithIds.put(R.id.head_title_name, 2);
        sViewsWithIds.put(R.id.tv_text_1, 3);
        sViewsWithIds.put(R.id.tv_text_2, 4);
        sViewsWithIds.put(R.id.head_add_btn, 5);
        sViewsWithIds.put(R.id.head_more_btn, 6);
        sViewsWithIds.put(R.id.btn_1, 7);
        sViewsWithIds.put(R.id.btn_2, 8);
    }

    public Headlayout2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root at index 0 plus the eight ids in sViewsWithIds; adding an
        // id needs a new index and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private Headlayout2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields are declared, matching onFieldChange always returning false;
        // slots 7 and 8 are the Buttons and slot 0 the RelativeLayout root.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The root's tag is cleared, then setRootTag stores this binding on root, which is how a
        // later bind() on that view finds it.
        this.head.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first, empty, binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag in the mapping below; it only marks that a pass is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the whole pass, after which hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
