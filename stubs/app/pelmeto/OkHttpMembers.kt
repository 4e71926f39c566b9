// Stands in for the OkHttp members that the MediaType and Headers copies in app/pelmeto read and OkHttp 5 keeps private or internal: MediaType.TYPE_SUBTYPE, MediaType.PARAMETER, MediaType's string constructor and Headers' array constructor.
package app.pelmeto

import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import java.util.regex.Pattern

private const val TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)"
private const val QUOTED = "\"([^\"]*)\""

/** MediaType's private `type/subtype` pattern. */
val MediaType.Companion.TYPE_SUBTYPE: Pattern get() = typeSubtype
private val typeSubtype: Pattern = Pattern.compile("$TOKEN/$TOKEN")

/** MediaType's private `; name=value` parameter pattern. */
val MediaType.Companion.PARAMETER: Pattern get() = parameter
private val parameter: Pattern = Pattern.compile(";\\s*(?:$TOKEN=(?:$TOKEN|$QUOTED))?")

/** MediaType's internal constructor from the whole media type string: the real `String.toMediaType()`. */
fun MediaType(mediaType: String): MediaType = mediaType.toMediaType()

/** Headers' internal constructor from alternating names and values: the real `headersOf`. */
fun Headers(namesAndValues: Array<String>): Headers = headersOf(*namesAndValues)
