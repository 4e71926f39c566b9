// Stand-in for emoji2's EmojiTextViewHelper skipping helper under R8's name (G1.g_2), handing on to the real EmojiTextViewHelper.
package G1

import android.widget.TextView
import androidx.emoji2.viewsintegration.EmojiTextViewHelper

class g_2(textView: TextView) {
    @JvmField
    val helper: EmojiTextViewHelper = EmojiTextViewHelper(textView, false)
}
