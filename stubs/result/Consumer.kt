// Stand-in name for androidx.activity's ActivityResultCallback (invented name result.Consumer), as WebViewCallback implements it.
package result

typealias Consumer = androidx.activity.result.ActivityResultCallback<Any?>
