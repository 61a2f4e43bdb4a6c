// Replacement for com.bigkoo.convenientbanner.holder.CBViewHolderCreator (ConvenientBanner 2.0.x),
// which no registry serves (or only on the support library): makes a new Holder for each page.
package com.bigkoo.convenientbanner.holder;

/** Called by the banner once per page it creates; H is the Holder class the caller returns. */
public interface CBViewHolderCreator<H extends Holder<?>> {

    H createHolder();
}
