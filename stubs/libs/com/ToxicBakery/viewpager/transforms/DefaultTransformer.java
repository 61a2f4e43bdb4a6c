// Replacement for DefaultTransformer of com.ToxicBakery.viewpager:library, which no registry serves
// (or only on the support library): the transformer that leaves pages as they are.
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

/**
 * Plain sliding: pages are not changed. Public with a no-argument constructor, because the home
 * fragments create it by name through Class.forName(...).newInstance().
 */
public class DefaultTransformer extends ABaseTransformer {

    public DefaultTransformer() {
    }

    @Override
    protected void onTransform(View page, float position) {
        // Identity: the page keeps its normal place and look.
    }
}
