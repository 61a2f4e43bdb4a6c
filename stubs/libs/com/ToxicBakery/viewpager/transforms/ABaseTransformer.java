// Replacement for ABaseTransformer of com.ToxicBakery.viewpager:library, which no registry serves
// (or only on the support library): the base of the page transformers, here for AndroidX ViewPager.
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager page transformer; subclasses move, scale or fade each page from its position
 * (0 = centred, -1 = one page to the left, 1 = one page to the right).
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    /** Changes the page for the given position. */
    protected abstract void onTransform(View page, float position);

    @Override
    public void transformPage(View page, float position) {
        // Only onTransform runs; the library first resets alpha, scale, rotation and translation.
        onTransform(page, position);
    }
}
