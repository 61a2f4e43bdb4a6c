/*
 * Binds Android views to classes through one annotation. On a class, ContentView holds the layout
 * to show; on a field, it holds the id of the view to store there. An activity calls inject once,
 * which sets the content and then fills the fields. A fragment returns
 * injetLayoutContentFragment's view from onCreateView, then calls injectLayout and injectEvents
 * once getView() is no longer null.
 */
package com.talmevan.teamob.component.Layout;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talmevan.teamob.annontation.ContentView;

import java.lang.reflect.Field;

/**
 * Reads {@link ContentView} annotations: the class annotation gives the layout, each annotated
 * field receives the view with the given id.
 */
public final class LayoutInject {

    private LayoutInject() {
    }

    /**
     * Sets the activity's content from its class annotation, then fills its annotated fields.
     */
    public static void inject(Activity activity) {
        ContentView layout = activity.getClass().getAnnotation(ContentView.class);
        if (layout != null) {
            activity.setContentView(layout.value());
        }
        // Runs after setContentView so the fields are looked up in the new layout; without a class
        // annotation they come from whatever the window already shows.
        injectFields(activity, activity.getWindow().getDecorView());
    }

    /**
     * Inflates the fragment's layout from its class annotation, not attached to the container.
     * Returns null when the class has none, as Fragment.onCreateView does.
     */
    public static View injetLayoutContentFragment(Fragment fragment, LayoutInflater inflater,
                                                  ViewGroup container) {
        ContentView layout = fragment.getClass().getAnnotation(ContentView.class);
        if (layout == null) {
            return null;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layout.value(), container, false);
    }

    /**
     * Fills the fragment's annotated fields from its view; call it once the view exists.
     */
    public static void injectLayout(Fragment fragment) {
        // Before onCreateView has returned, getView() is null and no field is filled.
        if (fragment.getView() != null) {
            injectFields(fragment, fragment.getView());
        }
    }

    /**
     * A fragment that is a View.OnClickListener gets the clicks of its annotated views.
     */
    public static void injectEvents(Fragment fragment) {
        if (!(fragment instanceof View.OnClickListener) || fragment.getView() == null) {
            return;
        }
        View root = fragment.getView();
        // Every annotated field's view gets the fragment as its listener, whatever the field's
        // type; ids not found in the view are skipped.
        for (Field field : fragment.getClass().getDeclaredFields()) {
            ContentView id = field.getAnnotation(ContentView.class);
            if (id != null) {
                View view = root.findViewById(id.value());
                if (view != null) {
                    view.setOnClickListener((View.OnClickListener) fragment);
                }
            }
        }
    }

    private static void injectFields(Object target, View root) {
        // getDeclaredFields leaves out inherited fields, so annotations in a superclass are not
        // read.
        for (Field field : target.getClass().getDeclaredFields()) {
            ContentView id = field.getAnnotation(ContentView.class);
            if (id == null) {
                continue;
            }
            field.setAccessible(true);
            try {
                // An id missing from the layout stores null; a field whose type cannot hold the
                // view makes Field.set throw IllegalArgumentException, which passes through.
                field.set(target, root.findViewById(id.value()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot set " + field, e);
            }
        }
    }
}
