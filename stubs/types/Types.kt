// Stand-ins for kotlin-reflect's type classes and helpers (kotlin.reflect.jvm.internal.impl.types:
// TypeSubstitution, FlexibleTypes, KotlinTypeFactory, TypeWithEnhancement, TypeUtils, TypeSubstitutor),
// under the names the copied library code uses.
package types

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutionKt
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancementKt
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.Variance

typealias TypeProjectionImpl = kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl

// The copy names the type before the variance; the real constructor takes them the other way round.
fun TypeProjectionImpl(type: KotlinType, variance: Variance): TypeProjectionImpl = TypeProjectionImpl(variance, type)

object TypeOps {
    // replace(newArguments, newAnnotations = annotations, newArgumentsForUpperBound = newArguments);
    // mask bit 2 asks for the default annotations.
    fun replaceArguments(type: KotlinType, arguments: List<TypeProjection>, annotations: Annotations?, mask: Int): KotlinType =
        TypeSubstitutionKt.replace(type, arguments, if (mask and 2 != 0) type.annotations else annotations!!, arguments)

    fun isFlexible(type: KotlinType): Boolean = FlexibleTypesKt.isFlexible(type)
    fun lowerBound(type: KotlinType): SimpleType = FlexibleTypesKt.lowerIfFlexible(type)
    fun upperBound(type: KotlinType): SimpleType = FlexibleTypesKt.upperIfFlexible(type)
    fun flexibleType(lower: SimpleType, upper: SimpleType): UnwrappedType = KotlinTypeFactory.flexibleType(lower, upper)
    fun inheritEnhancement(type: UnwrappedType, origin: KotlinType): UnwrappedType =
        TypeWithEnhancementKt.inheritEnhancement(type, origin)
}

object TypeNullability {
    fun makeNullable(type: KotlinType, nullable: Boolean): KotlinType = TypeUtils.makeNullableAsSpecified(type, nullable)
    fun withNullability(type: KotlinType, nullable: Boolean): KotlinType = TypeUtils.makeNullableIfNeeded(type, nullable)
}

object ProjectionKinds {
    fun effectiveKind(parameterVariance: Variance, projectionKind: Variance): Variance =
        TypeSubstitutor.combine(parameterVariance, projectionKind)
}
