/*
 * Performs one deferred action whose kind is fixed at construction, casting target to the type
 * that kind needs, so a mismatched target fails with ClassCastException when run. Most kinds make
 * a single call on the target. The longer ones load emoji font metadata and report it to a
 * callback, diff semantics text against stored snapshots for content capture, work out whether the
 * app's process is in the foreground, and restore a saved web scroll position. Kinds outside 0 to
 * 24 all take the scroll-restore path.
 */
package app.ui3

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.graphics.Typeface
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.N
import androidx.lifecycle.Lifecycle
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.activity.ActivityTask
import app.activity.RunnableSlot
import app.browser.CustomTabController
import app.browser.WebScreenState
import app.capture.ContentCaptureTracker
import app.collections.ListUtils
import app.common.CommonUtils
import app.concurrent.WorkJob
import app.emoji.EmojiMetadata
import app.emoji.FontMetadataLoader
import app.errors.Failures
import app.fonts.FontBuffers
import app.foundation.DeferredUpdate
import app.graphics.TypefaceFactory
import app.io.StreamUtils
import app.panel.PanelController
import app.scroll.ScrollRestorer
import app.semantics.SemanticsProps
import app.sidesheet.SettleTracker
import app.textfield.DropdownEndIconDelegate
import app.textfield.TextEndIconDelegate
import app.util.CoreFunctions
import app.work.PendingWork
import com.google.android.material.carousel.CarouselLayoutManager
import material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.web2native.MainActivity
import java.io.InputStream
import java.nio.MappedByteBuffer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsPropertyKey

class DeferredTask(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The pending flag is cleared first, then the stored event is replayed; the !!
                // throws if no event was stored, and the check fails fast if the stored event is
                // no longer a hover exit.
                val pane = target as ComposeHostView
                pane.hoverExitPending = false
                val event = pane.lastMotionEvent!!
                check(event.actionMasked == 10) { "The ACTION_HOVER_EXIT event was not cleared." }
                pane.sendMotionEvent(event)
            }
            1 -> {
                val owner = target as ComposeAccessibilityDelegate
                // Layout is finished before semantics are compared, and each step gets its own
                // trace section closed in finally; the pending flag is cleared only after both
                // steps return normally.
                Trace.beginSection("measureAndLayout")
                try {
                    owner.view.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    owner.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                owner.semanticsCheckPending = false
            }
            2 -> StreamUtils.closeQuietly(target as InputStream)
            3 -> (target as PendingWork).perform()
            4 -> {
                val editor = target as FontMetadataLoader
                // With no callback there is nothing to report to, so the return leaves run before
                // any font work.
                synchronized(editor.lock) {
                    if (editor.callback == null) {
                        return
                    }
                }

                try {
                    val fontRequestResult = (editor.fetchFont())
                    val result = fontRequestResult.resultCode
                    if (result == 2) {
                        synchronized(editor.lock) {
                        }
                    }
                    // Any nonzero result code becomes an exception, which the catch below reports
                    // through onFailed like every other failure.
                    if (result != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($result)")
                    }

                    // Both the typeface and the mapped font file are required, and a null for
                    // either fails the load. The inner trace section ends before the outer one, so
                    // the two stay nested.
                    val repo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface: Typeface? =
                            TypefaceFactory.impl.createFromFontInfo(editor.context, arrayOf(fontRequestResult), 0)
                        val buffer: MappedByteBuffer? =
                            FontBuffers.map(editor.context, fontRequestResult.uri)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }

                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            EmojiMetadata(
                                typeface, CommonUtils.readMetadataList(buffer)
                            )
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }

                    // The callback is read again under the lock, so one cleared while the font
                    // loaded is not called; cleanUp runs after the success report and the failure
                    // report alike.
                    synchronized(editor.lock) {
                        editor.callback?.onLoaded(repo)
                    }

                    editor.cleanUp()
                } catch (e: Throwable) {

                    synchronized(editor.lock) {
                        editor.callback?.onFailed(e)
                    }

                    editor.cleanUp()
                }
            }
            5 -> (target as CarouselLayoutManager).g0()
            6 -> DeferredUpdate.apply(target as DeferredUpdate)
            7 -> {
                val animator = target as SettleTracker
                // posted is cleared before anything else. Settling continues toward the same
                // target while the delegate reports progress; otherwise r receives the target
                // state only when h is 2.
                animator.posted = false
                val sideSheetBehavior = animator.behavior as SideSheetBehavior<*>
                val sheetDelegate = sideSheetBehavior.i
                if (sheetDelegate != null && sheetDelegate.continueSettling()) {
                    animator.settleTo(animator.targetState)
                } else {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.r(animator.targetState)
                    }
                }
            }
            8 -> (target as TextEndIconDelegate).animateIcon(true)
            9 -> {
                val dropdownPopup = target as DropdownEndIconDelegate
                // Both the checked state and popupShown mirror whether the dropdown is showing at
                // this moment.
                val isPopupShowing = dropdownPopup.autoCompleteView.isPopupShowing
                dropdownPopup.setChecked(isPopupShowing)
                dropdownPopup.popupShown = isPopupShowing
            }
            10 -> (target as TextInputLayout).n.requestLayout()
            11 -> {
                val processOwner = target as N

                val i = processOwner.l

                val lifecycleRegistry = processOwner.p

                // The two checks run in order, so when l and k are both 0 one run sends ON_PAUSE
                // and then ON_STOP to p; the ON_STOP check also fires on a later run once m is
                // already set.
                if (i == 0) {
                    processOwner.m = true
                    lifecycleRegistry.f(Lifecycle.Event.ON_PAUSE)
                }
                if (processOwner.k == 0 && processOwner.m) {
                    lifecycleRegistry.f(Lifecycle.Event.ON_STOP)
                    processOwner.n = true
                }
            }
            12 -> (target as CoroutineWorker).onStopped()
            13 -> {
                val slot = target as RunnableSlot
                val runnable = slot.pending

                // The runnable runs before the slot is cleared, so if it throws, the slot still
                // holds it.
                if (runnable != null) {
                    runnable.run()
                    slot.pending = null
                }
            }
            14 -> ActivityTask.execute(target as ActivityTask)
            15 -> (target as com.google.android.material.timepicker.e).m()
            16 -> {
                val tracker = target as ContentCaptureTracker
                // Nothing happens while the tracker is disabled, and checkingPending then keeps
                // its value.
                if (tracker.isEnabled()) {
                    val view = tracker.view
                    // Layout runs first, then the tree and its structure are compared against
                    // previousRoot before node texts are diffed.
                    view.measureAndLayout(true)
                    tracker.checkForChanges(view.getSemanticsOwner().rootNode(), tracker.previousRoot)
                    tracker.checkForStructureChanges(view.getSemanticsOwner().rootNode(), tracker.previousRoot)
                    val nodes = tracker.currentNodes()
                    val keys = nodes.keys
                    val metadata = nodes.metadata
                    // The node map keeps one metadata long per group of eight slots, one byte per
                    // slot; the loop walks groups 0 through size, where size is the metadata
                    // length minus 2.
                    val size = metadata.size - 2
                    val previousNodes = tracker.previousNodes
                    if (size >= 0) {
                        var i3 = 0
                        while (true) {
                            var j = metadata[i3]

                            // each metadata byte below 0x80 marks an occupied slot of the map
                            if ((j.inv() shl 7) and j and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                                // min is 8 for every group but the last, which gets 7. With three
                                // metadata longs size is 1: group 0 (0 - 1 = -1, inverted 0,
                                // shifted 0) scans 8 slots, group 1 (inverted -1, shifted 1) scans
                                // 7, and then the loop breaks.
                                val min = 8 - ((i3 - size).inv() ushr 31)
                                for (i5 in 0 until min) {
                                    if ((j and 255L) < 128L) {
                                        // The slot index is the group times eight plus the byte
                                        // position, so byte 3 of group 2 is slot 19.
                                        val i6 = keys[(i3 shl 3) + i5]
                                        val previous = previousNodes.get(i6) as SemanticsSnapshot?
                                        val current = nodes.get(i6) as NodeEntry?
                                        val coreNodeState = current?.node
                                            ?: Failures.fail("no value for specified key")
                                        val nodeCoordinator =
                                            coreNodeState.id
                                        val facade = coreNodeState.config
                                        // A node with no previous snapshot reports its current
                                        // text unconditionally; a known node reports only when the
                                        // first AnnotatedString of its text list changed.
                                        if (previous == null) {
                                            for (entry in facade as Iterable<Map.Entry<*, *>>) {
                                                val key = entry.key
                                                if (key == SemanticsProps.text) {
                                                    val texts = facade.props.get(SemanticsProps.text) as List<*>?
                                                    tracker.notifyTextChanged(
                                                        (if (texts != null) ListUtils.firstOrNull(texts) as AnnotatedString? else null)
                                                            .toString(),
                                                        nodeCoordinator
                                                    )
                                                }
                                            }
                                        } else {
                                            for (entry2 in facade as Iterable<Map.Entry<*, *>>) {
                                                val key = entry2.key as SemanticsPropertyKey<*>
                                                if (key == SemanticsProps.text) {
                                                    val o =
                                                        CoreFunctions.getOrNull(previous.config, SemanticsProps.text) as List<*>?
                                                    val obj =
                                                        if (o != null) ListUtils.firstOrNull(o) as AnnotatedString? else null
                                                    val o2 =
                                                        facade.props.get(SemanticsProps.text) as List<*>?

                                                    val o2List =
                                                        if (o2 != null) ListUtils.firstOrNull(o2) as AnnotatedString? else null
                                                    // A missing text list and an empty one both yield
                                                    // null here, so they compare equal and report
                                                    // nothing.
                                                    if (obj != o2List) {
                                                        tracker.notifyTextChanged(
                                                            o2List.toString(),
                                                            nodeCoordinator
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Shifting by 8 brings the next slot's byte into the low bits
                                    // for the occupancy test.
                                    j = j shr 8
                                }
                                if (min != 8) {
                                    break
                                }
                            }
                            if (i3 == size) {
                                break
                            } else {
                                i3++
                            }
                        }
                    }
                    // The snapshots are rebuilt from scratch after diffing, so a node that
                    // vanished loses its entry and is treated as new if it returns in a later
                    // pass.
                    previousNodes.clear()
                    val v = tracker.currentNodes()
                    val keys2 = v.keys
                    val objArr = v.values
                    val metadata2 = v.metadata
                    val length18 = metadata2.size - 2
                    if (length18 >= 0) {
                        var i18 = 0
                        while (true) {
                            var l2 = metadata2[i18]

                            // Same group walk as above; every occupied slot gets a fresh snapshot
                            // of its node.
                            if ((l2.inv() shl 7) and l2 and -0x7f7f7f7f7f7f7f80L != -9187201950435737472L) {
                                val min2 = 8 - ((i18 - length18).inv() ushr 31)
                                for (i19 in 0 until min2) {
                                    if ((l2 and 255L) < 128L) {
                                        val i20 = (i18 shl 3) + i19
                                        val i21 = keys2[i20]
                                        val p = objArr[i20] as NodeEntry
                                        previousNodes.set(
                                            i21,
                                            SemanticsSnapshot(p.node, tracker.currentNodes())
                                        )
                                    }
                                    l2 = l2 shr 8
                                }
                                if (min2 != 8) {
                                    break
                                }
                            }
                            if (i18 == length18) {
                                break
                            } else {
                                i18++
                            }
                        }
                    }
                    // The root snapshot is refreshed last, so the next pass compares against this
                    // one.
                    tracker.previousRoot = SemanticsSnapshot(view.getSemanticsOwner().rootNode(), tracker.currentNodes())
                    tracker.checkingPending = false
                }
            }
            17 -> {
                val miniBrowserChromeCustomTabController = target as CustomTabController
                miniBrowserChromeCustomTabController.pending = false
            }
            18 -> {
                val mainActivity = target as MainActivity

                val screenState = mainActivity.dataObject

                val systemService = mainActivity.getSystemService(Context.ACTIVITY_SERVICE)
                val runningAppProcesses = (systemService as ActivityManager).runningAppProcesses
                // the app's own process decides whether the app counts as in the background
                var inBackground = false
                // With no process list the app counts as foreground. Otherwise only the first
                // process named like the package is checked, and a missing one or any importance
                // other than 100 means background.
                if (runningAppProcesses != null) {
                    val packageName = mainActivity.packageName
                    val iterator = runningAppProcesses.filter { it.processName == packageName }.iterator()
                    if (!iterator.hasNext() || iterator.next().importance != 100) {
                        inBackground = true
                    }
                }
                screenState.appInBackground = inBackground
            }
            19 -> (target as NotificationManager).cancel(1)
            20 -> (target as ConstraintTrackingWorker).startWork()
            21 -> (target as WorkJob).run()
            22 -> {
                val state = target as WebScreenState
                val web = state.webView
                // Nothing is reloaded when the web view is null.
                web?.loadUrl(state.currentUrl)
            }
            23 -> (target as PanelController).refresh(true)
            24 -> {
                val view = target as View
                val inputMethodManager =
                    view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Asks for the soft keyboard for this view, with no flags.
                inputMethodManager.showSoftInput(view, 0)
            }
            else -> {
                // Every kind not matched above lands here; scrollRestored is set even when there
                // is no web view to scroll.
                val restorer = target as ScrollRestorer
                val webLayer = restorer.state

                val web = webLayer.webView
                web?.scrollTo(
                    0,
                    webLayer.savedScrollY
                )

                restorer.state.scrollRestored = true
            }
        }
    }
}
