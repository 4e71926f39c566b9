// Stand-ins for the two classes of kotlin-reflect's CapturedTypeApproximation
// (kotlin.reflect.jvm.internal.impl.types.typesApproximation) that StateSetter.kt names without an import:
// TypeArgument, which the library keeps package-private, and ApproximationBounds.
package app.util2

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

typealias ApproximationBounds = kotlin.reflect.jvm.internal.impl.types.typesApproximation.ApproximationBounds<KotlinType>

class TypeArgument(val typeParameter: TypeParameterDescriptor, val inProjection: KotlinType, val outProjection: KotlinType)
