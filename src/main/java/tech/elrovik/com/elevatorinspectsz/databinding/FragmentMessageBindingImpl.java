/*
 * Data binding implementation for a layout whose ConstraintLayout root includes no_data_layout and
 * holds a SwipeRefreshLayout and an EmptyRecyclerView. The constructor has mapBindings collect the
 * four views into an array by index, hands them to the superclass, and registers the included
 * binding as a child, so invalidation, lifecycle owner and pending-binding checks reach it too.
 * mDirtyFlags records what needs rebinding: bit 0x1 when the included binding reports a change,
 * bit 0x2 after invalidateAll. executeBindings clears the flags and runs the included binding's
 * pending work. Each access to mDirtyFlags holds this binding's monitor.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.elrovik.com.elevatorinspectsz.BR;
import tech.elrovik.com.elevatorinspectsz.R;

public class FragmentMessageBindingImpl extends FragmentMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 4 is the total number of bound slots; slot 0, the root, includes no_data_layout, whose
        // binding lands in bindings[1].
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"no_data_layout"},
            new int[] {1},
            new int[] {R.layout.no_data_layout});
        // Views found by id take the remaining slots: srl_message at 2 and rv_message at 3,
        // matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_message, 2);
        sViewsWithIds.put(R.id.rv_message, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; local field 0 is the included binding,
        // which is what onFieldChange expects.
        super(bindingComponent, root, 1
            , (tech.elrovik.com.elevatorinspectsz.databinding.NoDataLayoutBinding) bindings[1]
            , (tech.elrovik.com.elevatorinspectsz.view.EmptyRecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        setContainedBinding(this.idEmptyView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2 alone rather than ORing it in. Since the constructor calls this
                // method, the all-ones value from the field initializer is replaced before
                // construction finishes.
                mDirtyFlags = 0x2L;
        }
        idEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so a pending rebind in the included layout also counts as
        // pending here.
        if (idEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables: the value is ignored and every id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        idEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdEmptyView((tech.elrovik.com.elevatorinspectsz.databinding.NoDataLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdEmptyView(tech.elrovik.com.elevatorinspectsz.databinding.NoDataLayoutBinding IdEmptyView, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Sets bit 0x1 and returns true, which tells the framework that a rebind
                        // is needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the included bindings run, so a change
            // reported during that run sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(idEmptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idEmptyView
        flag 1 (0x2L): null
    flag mapping end*/
}
