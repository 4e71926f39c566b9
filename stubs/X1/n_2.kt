// Stand-in name for androidx.browser's CustomTabsIntent (R8's X1.n_2).
package X1

typealias n_2 = androidx.browser.customtabs.CustomTabsIntent
