/*
 * Copies three strings from a JiGuangBean into the date, title and content text views of
 * item_message. The constructor maps the layout's views into a five-slot array, passes four of
 * them to the base class, clears their tags and marks everything dirty. setModel, or setVariable
 * with the matching id, records a dirty bit and requests a rebind. executeBindings later reads and
 * clears those bits and pushes the model's values into the views. mDirtyFlags is the state these
 * steps share, and each write to it happens while holding this object's lock.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tech.elrovik.com.elevatorinspectsz.R;

public class ItemMessageBindingImpl extends ItemMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only iv_message gets an ID entry, which places it in slot 4. The constructor reads slots
        // 0 to 3 for the root LinearLayout and the three text views.
        sViewsWithIds.put(R.id.iv_message, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: the root at 0, tvDate, tvTitle and tvTitleF at 1 to
        // 3, and ivMessage at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange never reacts.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the bound views are reset to null after lookup, and setRootTag then associates
        // this binding with the root.
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleF.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit so the first executeBindings refreshes all three text views even before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces a pending 0x1 bit, but 0x2 alone still passes the 0x3 mask
                // in executeBindings, so a full refresh still happens.
                mDirtyFlags = 0x2L;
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
        // 3 is the same variable id that setModel reports through notifyPropertyChanged. Any other
        // id is ignored, and the false result tells the caller it was not handled.
        if (3 == variableId) {
            setModel((tech.elrovik.com.elevatorinspectsz.bean.JiGuangBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable tech.elrovik.com.elevatorinspectsz.bean.JiGuangBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps any earlier bit. For example, a setModel right after construction turns 0x2
            // into 0x3, and both are cleared in one binding pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setModel that arrives during
            // binding sets a fresh bit and causes another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelUpdateDate = null;
        java.lang.String modelMsgContent = null;
        java.lang.String modelMsgTitle = null;
        tech.elrovik.com.elevatorinspectsz.bean.JiGuangBean model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three strings null, and those nulls are passed on to the
                // three text views below.
                if (model != null) {
                    // read model.updateDate
                    modelUpdateDate = model.getUpdateDate();
                    // read model.msgContent
                    modelMsgContent = model.getMsgContent();
                    // read model.msgTitle
                    modelMsgTitle = model.getMsgTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Either dirty bit triggers the same update. The date, title and content strings go to
            // tvDate, tvTitle and tvTitleF respectively.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, modelUpdateDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelMsgTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleF, modelMsgContent);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows this to 0x2 before any
     * binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
