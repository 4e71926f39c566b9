/*
 * Builds navigation routes from a w2n link's query. NotificationScreen turns the query into one
 * CardData and draws it through CardScreen. DownloadScreen lists the downloaded files under a
 * coloured title bar, and NoInternetPage draws the config's banner. Each one remembers what it
 * builds, so recomposition does not parse the link again.
 */
package app.screens

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.browser.BannerData
import app.browser.CardData
import app.browser.DownloadArgs
import app.browser.ImageItem
import app.browser.WebScreenState
import app.tools.ScreenRoots
import app.ui.DismissAction
import app.ui2.color

private fun linkOf(url: String): Uri = Uri.parse(if (url.startsWith("w2n%3A")) Uri.decode(url) else url)

/**
 * The route "notificationScreen/{url}": a card from the w2n://notification-screen link's query: backgroundColor,
 * image, interval, title, message, buttonText, buttonColor and url (the entry's route).
 */
@Composable
fun NotificationScreen(state: WebScreenState, navController: NavHostController, url: String) {
    val card = remember(url) {
        val link = linkOf(url)
        fun q(name: String) = link.getQueryParameter(name)
        val entry = DownloadArgs(text = q("buttonText") ?: q("title"), buttonColor = q("buttonColor"), message = q("message"), route = q("url"))
        // The image parameter is a comma list, so "a.png,b.png" gives one group of two images; a
        // non-numeric interval becomes null.
        CardData(
            title = q("backgroundColor") ?: "#FFFFFF",
            imageGroups = q("image")?.let { listOf(ImageItem(it.split(','), q("interval")?.toLongOrNull())) },
            items = listOf(entry),
        )
    }
    CardScreen.CardContent(state, card, state.activity, remember { DismissAction(navController) }, currentComposer, 0)
}

/**
 * The route "downloadScreen/{url}": the w2n://download-screen link's title in its title bar colours
 * (titleBarBgColor, titleBarContentColor), then the downloaded files as cards.
 */
@Composable
fun DownloadScreen(state: WebScreenState, navController: NavHostController, url: String) {
    val link = remember(url) { linkOf(url) }
    // Remembered without a key, so the list is read once while the screen stays in composition,
    // and later downloads appear only when the screen is entered again.
    val files = remember { downloadedFiles(state) }
    Column(Modifier.fillMaxSize()) {
        Text(
            link.getQueryParameter("title") ?: "Downloads",
            Modifier.fillMaxWidth().background(color(link.getQueryParameter("titleBarBgColor"), Color.White)).padding(16.dp),
            color = color(link.getQueryParameter("titleBarContentColor"), Color.Black),
            fontSize = 20.sp,
        )
        // One panel row, one row per downloaded file by index, then one entry row; with no files,
        // only the two fixed rows remain.
        LazyColumn {
            item { ScreenContent.PanelContent(0, state, currentComposer, 0) }
            items(files.size) { index -> ScreenContent.ItemContent(index, state, currentComposer, 0) }
            item { ScreenContent.EntryContent(0, state, currentComposer, 0) }
        }
    }
}

/** The page shown when the site does not load: the config's no-internet banner (noInternetData). */
@Composable
fun NoInternetPage(state: WebScreenState) {
    // With no config or no noInternetData, the page still shows, as a banner with only a white
    // background.
    val banner = remember(state) { state.config?.noInternetData?.let { BannerData(it) } ?: BannerData(backgroundColor = "#FFFFFF") }
    ScreenRoots.BannerContent(state, banner, state.activity, remember { DismissAction(state.navController) }, currentComposer, 0)
}
