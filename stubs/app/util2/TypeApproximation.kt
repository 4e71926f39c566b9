// Stand-in for kotlin-reflect's TypeArgument (CapturedTypeApproximation,
// kotlin.reflect.jvm.internal.impl.types.typesApproximation), which the library keeps package-private and
// StateSetter.kt names without an import.
package app.util2

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class TypeArgument(val typeParameter: TypeParameterDescriptor, val inProjection: KotlinType, val outProjection: KotlinType)
