// Stand-in for Compose's AnnotatedString, as app/ui3/DeferredTask.kt (kind 16) names it.
package app.text

typealias AnnotatedText = androidx.compose.ui.text.AnnotatedString
