// Stand-in name for kotlinx.serialization's PolymorphicSerializer (invented name serializers.IMVCalculator); its `context` is baseClass (stubs/app/webview2/LibraryMembers.kt).
package serializers

typealias IMVCalculator = kotlinx.serialization.PolymorphicSerializer<*>
