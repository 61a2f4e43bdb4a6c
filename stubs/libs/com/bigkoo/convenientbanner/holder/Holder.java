// Replacement for com.bigkoo.convenientbanner.holder.Holder (ConvenientBanner 2.0.x), which no
// registry serves (or only on the support library): builds and fills the view of one banner page.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** One banner page: createView makes its view once, UpdateUI fills it with the page's item. */
public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
