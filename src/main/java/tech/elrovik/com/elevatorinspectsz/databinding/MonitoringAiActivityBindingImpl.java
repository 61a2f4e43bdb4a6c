/*
 * Concrete binding for monitoring_ai_activity, built the same way as the other monitoring screen
 * but with a VideoView in slot 2. mapBindings fills four slots from the include and id tables. The
 * constructor passes the slots to the parent, registers the toolbar as a child and requests an
 * initial rebind. A single flag word, guarded by synchronizing on this, tracks whether a rebind is
 * needed. The toolbar is the only child, so all binding work is forwarded to it.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.elrovik.com.elevatorinspectsz.BR;

public class MonitoringAiActivityBindingImpl extends MonitoringAiActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, slot 1 the included headlayout_2 binding, and slots 2
        // and 3 the videoView1 and wv_monitoring views registered below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"headlayout_2"},
            new int[] {1},
            new int[] {tech.elrovik.com.elevatorinspectsz.R.layout.headlayout_2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tech.elrovik.com.elevatorinspectsz.R.id.videoView1, 2);
        sViewsWithIds.put(tech.elrovik.com.elevatorinspectsz.R.id.wv_monitoring, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MonitoringAiActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MonitoringAiActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of tracked fields; the toolbar is that field, with local id 0.
        super(bindingComponent, root, 1
            , (tech.elrovik.com.elevatorinspectsz.databinding.Headlayout2Binding) bindings[1]
            , (net.renvonia.common.play.VideoView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root; setRootTag then records this binding on the root
        // view for later lookup.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones start value with 0x2
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment leaves only the whole-binding flag; the toolbar flag is not
                // needed because the toolbar gets its own invalidateAll next.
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
        // Pending work in the included toolbar also counts, even when this binding's own flags are
        // clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared in this binding, any id is accepted, nothing is stored and
        // true is returned.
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
     * Only BR._all sets flag 0 and returns true; any other field id leaves the flags alone and
     * returns false.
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
        // Clearing before the child executes means a change raised during the toolbar's bindings
        // marks a new flag rather than being lost.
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
