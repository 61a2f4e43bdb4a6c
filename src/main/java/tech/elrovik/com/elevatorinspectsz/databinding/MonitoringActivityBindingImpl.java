/*
 * Concrete binding for monitoring_activity. It maps the inflated view tree into four slots and
 * hands the video view, the included toolbar binding and the web view to the abstract parent. It
 * also keeps a dirty-flag word that drives rebinding. The toolbar is the only child with bindings,
 * so invalidation, pending checks, the lifecycle owner and executeBindings all forward to it.
 * Reads and writes of the flag word synchronize on this.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.elrovik.com.elevatorinspectsz.BR;

public class MonitoringActivityBindingImpl extends MonitoringActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root LinearLayout, 1 the included headlayout_2 binding, and 2 and 3
        // the views registered by id below. mapBindings uses this count and these tables to fill
        // the array read in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"headlayout_2"},
            new int[] {1},
            new int[] {tech.elrovik.com.elevatorinspectsz.R.layout.headlayout_2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tech.elrovik.com.elevatorinspectsz.R.id.glVideo1, 2);
        sViewsWithIds.put(tech.elrovik.com.elevatorinspectsz.R.id.wv_monitoring, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MonitoringActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MonitoringActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single tracked field, the toolbar, which onFieldChange
        // sees as local id 0.
        super(bindingComponent, root, 1
            , (com.android.opengles.OpenglesView) bindings[2]
            , (tech.elrovik.com.elevatorinspectsz.databinding.Headlayout2Binding) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the layout put on the root for mapping. setRootTag then stores this
        // binding on the root, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding, so its changes arrive through onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs after field initializers, so the all-ones starting value of mDirtyFlags is replaced
        // by 0x2 and a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ors, leaving only flag 1, the whole-binding flag; a pending
                // toolbar flag is dropped because the toolbar is invalidated directly next.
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
        // A clean parent still reports pending work when the included toolbar has some.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding has no variable fields, so nothing is stored and every variable id reports
        // true.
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
     * Only BR._all, a change to the whole child binding, marks flag 0 and reports the change as
     * handled; any other field id is ignored and returns false.
     */
    private boolean onChangeToolbar(tech.elrovik.com.elevatorinspectsz.databinding.Headlayout2Binding Toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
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
        // Flags are cleared before the child runs, so a change that arrives while the toolbar
        // binds sets a fresh flag instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn children
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
