// Stand-in name for Compose's androidx.compose.ui.platform.ClipboardManager, which ClipboardHolder (AndroidClipboardManager) implements; none of its members are called.
package app.ui3

interface ClipboardAccess
