// Stand-in for androidx.core's TypefaceCompat implementation holder (sTypefaceCompatImpl) that app/ui3/DeferredTask.kt (kind 4) builds a font through, handing on to TypefaceCompat.
package app.graphics

import android.content.Context
import android.graphics.Typeface
import androidx.core.graphics.TypefaceCompat
import androidx.core.provider.FontsContractCompat

object TypefaceFactory {
    @JvmField
    val impl = Impl()

    class Impl {
        fun createFromFontInfo(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface? =
            TypefaceCompat.createFromFontInfo(context, null, fonts, style)
    }
}
