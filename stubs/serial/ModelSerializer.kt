// Stand-in for the name the generated companions give kotlinx.serialization's KSerializer.
package serial

import kotlinx.serialization.KSerializer

interface ModelSerializer<T> : KSerializer<T>
