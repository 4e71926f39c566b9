// Stand-in name for androidx.appcompat's AppCompatActivity (R8's h.h_2), as the chat overlay (app/webview) names it.
package h

typealias h_2 = androidx.appcompat.app.AppCompatActivity
