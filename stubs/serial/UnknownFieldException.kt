// Stand-in for kotlinx.serialization.UnknownFieldException, which the library keeps internal:
// thrown by a hand-written serializer for an element index its descriptor does not list.
package serial

import kotlinx.serialization.SerializationException

class UnknownFieldException(index: Int) : SerializationException("An unknown field for index $index")
