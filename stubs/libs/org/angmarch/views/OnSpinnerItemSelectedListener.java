// Replacement for org.angmarch.views.OnSpinnerItemSelectedListener (nice-spinner), which no
// registry serves (or only on the support library): told when the user picks an item.
package org.angmarch.views;

import android.view.View;

/** Called after the user picks an item from the spinner's list. */
public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
