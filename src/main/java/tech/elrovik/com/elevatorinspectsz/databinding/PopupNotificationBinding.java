/*
 * Gives typed, non-null access to the two TextViews of the popup_notification layout, the message
 * and the title, under its LinearLayout root. An instance comes either from inflate, which builds
 * the view tree and hands it to bind, or from bind on a tree the caller already has. bind finds
 * every child id before it calls the private constructor, so all fields are set once and stay
 * fixed for the object's life.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * A view binding for {@link LinearLayout} which provides
 * direct access to the view elements.
 */
public final class PopupNotificationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView popupMessage;

    @NonNull
    public final TextView popupTitle;

    private PopupNotificationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView popupMessage, @NonNull TextView popupTitle) {
        this.rootView = rootView;
        this.popupMessage = popupMessage;
        this.popupTitle = popupTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null inflater always passes the instanceof test, so the
     * XMLParseInstrumentation.inflate branch is the one taken. Both branches pass false for
     * attaching, so the view is added to the parent at most once, by the addView call below.
     */
    @NonNull
    public static PopupNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View dataBindingRoot;
        if (!(inflater instanceof LayoutInflater)) {
            dataBindingRoot = inflater.inflate(R.layout.popup_notification, parent, false);
        } else {
            dataBindingRoot = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.popup_notification, parent, false);        }
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException; the one-argument inflate passes false and leaves the view
        // detached.
        if (attachToParent) {
            parent.addView(dataBindingRoot);
        }
        return bind(dataBindingRoot);
    }

    /**
     * Looks up popup_message first, then popup_title. If popup_title is missing, id still holds
     * R.id.popup_title when the block is left, and the exception message names that resource.
     */
    @NonNull
    public static PopupNotificationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.popup_message;
            TextView popupMessage = rootView.findViewById(id);
            if (popupMessage == null) {
                break missingId;
            }
            id = R.id.popup_title;
            TextView popupTitle = rootView.findViewById(id);
            if (popupTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a tree whose root is another View type
            // fails with a ClassCastException even when both ids are found.
            return new PopupNotificationBinding((LinearLayout) rootView, popupMessage,
                    popupTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
