// Stand-in for Material's styleable arrays (com.google.android.material.R.styleable) under the name the files use.
package styles

object Styleables {
    val BOTTOM_NAVIGATION: IntArray = com.google.android.material.R.styleable.BottomNavigationView
    // The copy read this attribute at index 2, its place in the original build; here ids place it elsewhere.
    val ITEM_HORIZONTAL_TRANSLATION_ENABLED: Int = com.google.android.material.R.styleable.BottomNavigationView_itemHorizontalTranslationEnabled
}
