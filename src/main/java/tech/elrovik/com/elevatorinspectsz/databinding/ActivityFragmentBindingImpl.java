/*
 * Data-binding implementation for a layout whose LinearLayout root holds a FrameLayout container
 * and an included headlayout_2 header. The static tables tell mapBindings which array slot each
 * view lands in, and the constructor takes the toolbar and the container from those slots. Pending
 * work is tracked in mDirtyFlags under the object's lock: a toolbar change or a full invalidation
 * sets bits. executeBindings clears those bits and then lets the header run its own bindings.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityFragmentBindingImpl extends ActivityFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the included header and 2 is the container. setIncludes
        // on index 0 declares that headlayout_2 sits inside the root and maps to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"headlayout_2"},
            new int[] {1},
            new int[] {tech.elrovik.com.elevatorinspectsz.R.layout.headlayout_2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tech.elrovik.com.elevatorinspectsz.R.id.container, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] and bindings[1] are cast to the container and header types, so these indexes
        // must match the static tables above.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (tech.elrovik.com.elevatorinspectsz.databinding.Headlayout2Binding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and requests the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any earlier bits, since 0x2 alone already marks
                // everything as needing a rebind.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((tech.elrovik.com.elevatorinspectsz.databinding.Headlayout2Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; any other id leaves the flags unchanged and
     * returns false.
     */
    private boolean onChangeToolbar(tech.elrovik.com.elevatorinspectsz.databinding.Headlayout2Binding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            // Flags are cleared before the header runs, so a change reported during that pass sets
            // a new bit that a later pass will pick up.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
