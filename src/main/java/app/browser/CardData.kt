package app.browser

/** A card screen's data (the no-internet card); its title is also the colour of the bars around it. */
class CardData(
    val title: String?,
    val backgroundColor: String? = title,
    val imageGroups: List<IconItem?>? = null,
    val items: List<DownloadArgs?>? = null,
)
