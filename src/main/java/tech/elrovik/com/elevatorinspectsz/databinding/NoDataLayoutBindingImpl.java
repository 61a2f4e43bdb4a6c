/*
 * Binds the no-data layout's two views, an image and its LinearLayout root, to fields of the
 * binding, and keeps one dirty-flag word that records whether a rebind is pending. The public
 * constructor has mapBindings collect the views of root into an array. It then hands that array to
 * the private constructor, which casts the views, clears their tags, tags the root and marks
 * everything dirty. With no variables or observed fields, executeBindings only clears the flags,
 * and hasPendingBindings reports whether any are still set.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for no_data_layout: the root (llBlank) is slot 0 and the image tagged binding_1 is
 * slot 1; there are no variables.
 */
public class NoDataLayoutBindingImpl extends NoDataLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no views known by id alone, mapBindings finds both views
        // through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public NoDataLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the size of the array that mapBindings fills, one slot per tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NoDataLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Both views are found by their binding tags, which are cleared once mapped.
        this.ivNoData.setTag(null);
        this.llBlank.setTag(null);
        // Tags the root with this binding, so a later lookup of the binding for this view finds
        // this object.
        setRootTag(root);
        // Marks flag 0 dirty and asks for a rebind, which here only clears the flags again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is in use; the all-ones start value also counts as pending until
                // the first executeBindings.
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
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a rebind is only the reset of the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
