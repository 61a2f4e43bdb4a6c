/*
 * Binds the item_up_pic layout, a ConstraintLayout holding a card, four images, an editable title
 * and a status text in public final fields. The inflate overloads inflate the layout, attach it
 * when asked, and pass the root to bind. bind resolves the seven children in a fixed order and
 * constructs the binding only when each is present; the first missing one ends the chain with a
 * NullPointerException naming its id. getRoot returns the root bind was given.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ItemUpPicBinding implements ViewBinding {
    /**
     * Set from the view passed to bind and cast to ConstraintLayout after all seven children are
     * found.
     */
    private final ConstraintLayout rootView;

    /**
     * CardView from R.id.cv_camera, the first id bind checks, so its absence is reported before
     * anything else.
     */
    public final CardView cvCamera;

    public final ImageView imCamera;

    public final ImageView imCameraRight;

    public final ImageView imCameraTop;

    public final ImageView imEdit;

    /**
     * Declared and cast as EditText despite its tv prefix; the view under R.id.tv_title must be an
     * EditText or a subclass, or bind throws ClassCastException.
     */
    public final EditText tvTitle;

    /**
     * TextView from R.id.tv_up_status, the last lookup before construction.
     */
    public final TextView tvUpStatus;

    private ItemUpPicBinding(ConstraintLayout rootView, CardView cvCamera, ImageView imCamera, ImageView imCameraRight, ImageView imCameraTop, ImageView imEdit, EditText tvTitle, TextView tvUpStatus) {
        this.rootView = rootView;
        this.cvCamera = cvCamera;
        this.imCamera = imCamera;
        this.imCameraRight = imCameraRight;
        this.imCameraTop = imCameraTop;
        this.imEdit = imEdit;
        this.tvTitle = tvTitle;
        this.tvUpStatus = tvUpStatus;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemUpPicBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the result is a detached root with no layout params
        // from any parent.
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is asked not to attach so that it returns the layout root, not the parent.
     * Adding to parent happens afterwards only when attachToParent is true, and then parent must
     * be non-null.
     */
    public static ItemUpPicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root;
        // The declared type makes this test true only for a null inflater; any actual inflater
        // goes through XMLParseInstrumentation.inflate.
        if (!(inflater instanceof LayoutInflater)) {
            root = inflater.inflate(R.layout.item_up_pic, parent, false);
        } else {
            root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.item_up_pic, parent, false);
        }
        if (attachToParent) {
            parent.addView((View) root);
        }
        return bind(root);
    }

    /**
     * Each step stores the id it is about to look up, so a null result leaves id pointing at that
     * view. For example, if cv_camera and im_camera are found but im_camera_right is not, id is
     * R.id.im_camera_right at the throw.
     */
    public static ItemUpPicBinding bind(View rootView) {
        int id = R.id.cv_camera;
        CardView cvCamera = (CardView) rootView.findViewById(R.id.cv_camera);
        if (cvCamera != null) {
            id = R.id.im_camera;
            ImageView imCamera = (ImageView) rootView.findViewById(R.id.im_camera);
            if (imCamera != null) {
                id = R.id.im_camera_right;
                ImageView imCameraRight = (ImageView) rootView.findViewById(R.id.im_camera_right);
                if (imCameraRight != null) {
                    id = R.id.im_camera_top;
                    ImageView imCameraTop = (ImageView) rootView.findViewById(R.id.im_camera_top);
                    if (imCameraTop != null) {
                        id = R.id.im_edit;
                        ImageView imEdit = (ImageView) rootView.findViewById(R.id.im_edit);
                        if (imEdit != null) {
                            id = R.id.tv_title;
                            EditText tvTitle = (EditText) rootView.findViewById(R.id.tv_title);
                            if (tvTitle != null) {
                                id = R.id.tv_up_status;
                                TextView tvUpStatus = (TextView) rootView.findViewById(R.id.tv_up_status);
                                if (tvUpStatus != null) {
                                    return new ItemUpPicBinding((ConstraintLayout) rootView, cvCamera, imCamera, imCameraRight, imCameraTop, imEdit, tvTitle, tvUpStatus);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the leftover id into its package:type/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
