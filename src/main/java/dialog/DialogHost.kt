package dialog

import android.content.Context

/** What a picker's follow-up dialog is shown from: [owner] is the screen's activity. */
class DialogHost(@JvmField val owner: Context)
