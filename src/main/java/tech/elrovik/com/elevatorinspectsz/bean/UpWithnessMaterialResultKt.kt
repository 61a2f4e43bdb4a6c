/*
 * Converts a response's fault code tree into PartsClassificationBean items and keeps both levels:
 * each parent becomes one item, and its children become child entries. The JvmName annotation sets
 * the name of the Java class that holds the function.
 */
@file:JvmName("UpWithnessMaterialResultKt")

package tech.elrovik.com.elevatorinspectsz.bean

fun UpWithnessMaterialResult.toPartsClassificationBeanList(): MutableList<PartsClassificationBean>{
    val mutableList = mutableListOf<PartsClassificationBean>()
    // A null faultcodeList yields an empty list, not null.
    faultcodeList?.forEach { faultCodeParent ->
        val partsClassificationParent = PartsClassificationBean()
        // At both levels, value becomes catName and id becomes catCode.
        partsClassificationParent.catName = faultCodeParent.value
        partsClassificationParent.catCode = faultCodeParent.id
        faultCodeParent.children?.forEach { faultCodeChildren ->
            val childPartsClassificationParent = PartsClassificationBean.PartsClassificationChildren()
            childPartsClassificationParent.catName = faultCodeChildren.value
            childPartsClassificationParent.catCode = faultCodeChildren.id
            // Add is called directly, so children on PartsClassificationBean is a non-null list.
            partsClassificationParent.children.add(childPartsClassificationParent)
        }
        mutableList.add(partsClassificationParent)
    }

    return mutableList

}
