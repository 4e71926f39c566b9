/*
 * Collects standalone helpers used across the app. They cover Kotlin-reflection descriptor work
 * (JVM mapping of value parameters, captured-type approximation, override collection, class-header
 * reading, gathering type parameters), Parcel field writers, Bundle building, string and number
 * parsing, vector path parsing, and Compose functions for animated content, a canvas, a bottom
 * sheet and the main screen. Every framed Parcel writer brackets its payload between
 * beginParcelHeader and endParcelHeader, which must be called in that order on the same Parcel so
 * the size placeholder can be patched. approximateCapturedType recurses through flexible, captured
 * and generic types and hands per-argument ranges to approximateProjections,
 * hasPrimitiveParameterMismatch relies on the boxing rules of mapValueParameterType, and
 * createPath is fed by parsePathNodes. The two top-level fields are the shared mutable state, and
 * setTransitionGroupSafe reads and clears reflectionAvailable.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.util2

import activity.BackDispatcher

import adapters.IndexedVisitor

import android.content.Context
import android.graphics.Path
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.StrictMode
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.view.ViewGroup

import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner

import animation.AnimatedContentScope
import animation.AnimatedItemContent
import animation.AnimatedMeasurePolicy
import animation.SizeModifier

import backhandler.LambdaBackCallback

import builtins.BuiltIns
import builtins.BuiltinNames

import bundlecompat.BundleSizes


import classheader.HeaderReader

import classids.ClassIds

import composeutil.KeyHashes

import coroutines.CoroutineStarter

import app.browser.NullCheckRunnable
import app.browser.WebScreenState
import app.browser.ComposableInvoker
import app.browser.ComposeDownloadLambda
import app.browser.WebBridge


import descriptors.CapturedTypeParameterDescriptor
import descriptors.DeclarationLambdas

import descriptorutil.DeclarationParents
import descriptorutil.DescriptorUtils




import foundation.Spacers

import header.ClassHeader

import imagecache.LoaderExtras

import imageloader.CacheInitializer
import imageloader.ComponentRegistry
import imageloader.ImageLoaderImpl



import java.io.Serializable
import java.util.AbstractCollection
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit


import javanames.JvmAnnotationNames
import javanames.SpecialSignatures

import jvmtypes.JvmObjectType
import jvmtypes.JvmPrimitive
import jvmtypes.JvmType
import jvmtypes.MemberKey
import jvmtypes.OldHeaderVisitor

import lambda.ComposableLambdas

import loaderfactory.FactoryInitializer


import mapping.MappingSupport

import material.AnimatedContentRestart
import material.MaterialLocals
import material.ModalSheet
import material.SaverLambda
import material.SheetStates
import material.Surfaces

import metadata.StringsDecoder

import modifier.EmptyModifier
import modifier.ModifierMaterializer



import navsaver.NavControllerSaver

import node.ContextLambda
import node.ContextProvider
import node.NodeSetters

import org.json.JSONException
import org.json.JSONObject

import overrides.OverrideCollector

import pathparser.PathNode

import platform.ComposeRestart
import platform.PlatformLocals


import reflectclass.LoadedClass


import resolve.Diagnostics
import resolve.OverridingUtil

import runtime.ComposeRuntime
import runtime.Composers
import runtime.RuntimeValue
import runtime.ScopeHolder

import saving.Saver


import screens.DismissSheet
import screens.ExpandSheetEffect
import screens.MainContent
import screens.SheetContent

import sequences.FlatteningSequence
import sequences.IteratorOf
import sequences.PredicateSequence
import sequences.SequenceIterator
import sequences.SequenceOps




import support.CompositeHolder

import transition.DeferredAnimations
import transition.Transition
import transition.VectorConverters

import transitions.LayoutSuppression

import typefactory.JvmTypeFactory

import types.ProjectionKinds
import types.TypeNullability
import types.TypeOps


import utils.CommonOps

import viewmodel.SheetViewModel

import visitors.MetadataVisitor
import androidx.collection.MutableScatterMap
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import coil.request.DefaultRequestOptions
import coil.util.Logger
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.DeclarationDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.FunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PackageFragmentDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.VariableDescriptorImpl
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaMethodDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingMode
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.typesApproximation.ApproximationBounds

@JvmField
var sharedLogger: Logger? = null

/**
 * Process-wide switch read by setTransitionGroupSafe below API 29. It starts true and is set to
 * false the first time the layout-suppression call throws NoSuchMethodError; from then on those
 * calls are skipped for the rest of the process.
 */
@JvmField
var reflectionAvailable: Boolean = true

fun toMemberKey(signature: JvmMemberSignature): MemberKey = when (signature) {
    is JvmMemberSignature.Method -> MemberKey(signature.name + signature.desc)
    is JvmMemberSignature.Field -> MemberKey(signature.name + "#" + signature.desc)
    else -> throw NoWhenBranchMatchedException()
}

/**
 * Returns the value parameter called name from the single constructor of annotationClass. The
 * result is null when the class has zero or several constructors, or when no parameter has that
 * name; the first matching parameter wins. The constructor and each parameter are cast to the
 * descriptor implementation classes, so other implementations fail with ClassCastException.
 */
fun findDeclaredMember(name: Name, annotationClass: ClassDescriptor): ValueParameterDescriptor? {
    val constructors = annotationClass.constructors
    if (constructors.size != 1) return null

    for (parameter in (constructors.iterator().next() as FunctionDescriptorImpl).valueParameters) {
        if ((parameter as DeclarationDescriptorImpl).name == name) return parameter
    }
    return null
}

// True when both packed float halves are NaN.
fun isUnspecifiedPacked(packed: Long): Boolean = (packed and 0x7fffffff7fffffffL) == 9205357640488583168L

/**
 * Tests only the ASCII range A to Z, so an accented capital such as 'É' gives false; an index
 * outside the string throws StringIndexOutOfBoundsException.
 */
fun isUpperAsciiAt(s: String, index: Int): Boolean = s[index] in 'A'..'Z'

/**
 * The iterator is created first because the coroutine needs it: it is passed both as the block's
 * receiver argument and as the completion, and the continuation returned by CoroutineStarter is
 * kept in its nextStep field.
 */
fun createBlockLayer(block: (Any?, Any?) -> Any?): SequenceIterator {
    val iterator = SequenceIterator()
    iterator.nextStep = CoroutineStarter.createUnintercepted(iterator, block, iterator)
    return iterator
}

/**
 * Pairs block, wrapped in a SaverLambda, with restore inside one Saver.
 */
fun createSlot(block: (Any?, Any?) -> Any?, restore: (Any?) -> Any?): Saver {
    return Saver(SaverLambda(block, 1), 4, restore)
}

/**
 * Maps valueParameter of f to its JVM type. The boxed (nullable) form is chosen in two cases that
 * leave the labelled block; every other path maps the type as declared. The first case is a
 * one-parameter remove that is neither declared in a Java class nor a built-in, whose own
 * parameter maps to primitive int, and which overrides a built-in member of the collection class
 * whose parameter maps to java/lang/Object. The second case is a one-parameter member of a
 * primitive built-in class whose parameter has that same class as its type.
 */
fun mapValueParameterType(f: FunctionDescriptor, valueParameter: ValueParameterDescriptor): JvmType {
    val isRemove = (f as DeclarationDescriptorImpl).name.asString() == "remove"
    val typeFactory = JvmTypeFactory.INSTANCE
    // The labelled run block holds every path that keeps the plain mapping, and those paths return
    // from the whole function inside it. return@boxed only leaves the block and falls through to
    // the nullable mapping below.
    run boxed@{
        if (isRemove && f.valueParameters.size == 1 &&
            DescriptorUtils.unwrapOverride(f).containingDeclaration !is JavaClassDescriptor && !BuiltIns.isFromBuiltIns(f)
        ) {
            val parameters = f.original.valueParameters
            val parameterType = (parameters.single() as VariableDescriptorImpl).type
            val mapped = MappingSupport.mapType(parameterType, TypeMappingMode.DEFAULT, typeFactory) as JvmType
            val primitive = mapped as? JvmPrimitive
            // The second test needs the overridden built-in itself. Boxing is chosen only when
            // that member lives in the collection class and its parameter maps to
            // java/lang/Object; any other overridden member, or none, drops through to the
            // primitive-class check.
            if (primitive?.primitiveType == JvmPrimitiveType.INT) {
                val overridden = SpecialSignatures.findOverriddenBuiltin(f)
                if (overridden != null) {
                    val overriddenParameters = overridden.original.valueParameters
                    val overriddenType = (overriddenParameters.single() as VariableDescriptorImpl).type
                    val overriddenMapped =
                        MappingSupport.mapType(overriddenType, TypeMappingMode.DEFAULT, typeFactory) as JvmType
                    val container = overridden.containingDeclaration
                    if (DescriptorUtils.fqNameOf(container) == BuiltinNames.collection.fqName &&
                        overriddenMapped is JvmObjectType && overriddenMapped.internalName == "java/lang/Object"
                    ) {
                        return@boxed
                    }
                }
            }
        }
        // Second boxing case: the owner must be a primitive built-in class and the parameter's
        // classifier must have the same unsafe fully qualified name. A method on Int whose only
        // parameter is an Int is one example.
        if (f.valueParameters.size == 1) {
            val owner = f.containingDeclaration as? ClassDescriptor
            if (owner != null) {
                val parameters = f.valueParameters
                val classifier = (parameters.single() as VariableDescriptorImpl).type.constructor.declarationDescriptor
                val parameterClass = classifier as? ClassDescriptor
                if (parameterClass != null && BuiltIns.primitiveTypeOf(owner) != null &&
                    DescriptorUtils.fqNameUnsafeOf(owner) == DescriptorUtils.fqNameUnsafeOf(parameterClass)
                ) {
                    return@boxed
                }
            }
        }
        // Reached when neither boxing case applies. The parameter's declared type is mapped
        // unchanged, so an Int stays primitive int.
        return MappingSupport.mapType(
            (valueParameter as VariableDescriptorImpl).type, TypeMappingMode.DEFAULT, typeFactory
        ) as JvmType
    }
    // The parameter has to be mapped as a boxed (nullable) type.
    val boxedType = TypeNullability.makeNullable((valueParameter as VariableDescriptorImpl).type, true)
    // Making the type nullable before mapping turns a primitive such as Int into its wrapper,
    // java/lang/Integer, because a nullable value cannot be a JVM primitive.
    return MappingSupport.mapType(boxedType, TypeMappingMode.DEFAULT, typeFactory) as JvmType
}

fun LookupTracker.setOwnerStateValue(from: LookupLocation, scopeOwner: PackageFragmentDescriptor, name: Name) {
    val packageFqName = (scopeOwner as PackageFragmentDescriptorImpl).fqName.toUnsafe().asString()
    name.asString()
}

/**
 * Rebuilds type with one projection per TypeArgument, chosen from the argument's inProjection, its
 * outProjection and the parameter's declared variance. Equal projections, or a parameter declared
 * in, use the single-argument form with inProjection. An inProjection of Nothing gives
 * outProjection with out variance, or invariant when the parameter is already declared out. An
 * outProjection of nullable Any gives inProjection with in variance. Every other case uses
 * outProjection as in the Nothing case. The list is expected to line up with the type's parameters
 * in order.
 */
fun approximateProjections(type: KotlinType, arguments: ArrayList<TypeArgument>): KotlinType {
    type.arguments.size
    arguments.size
    val substitution = arguments.map {
        val typeParameter = it.typeParameter
        val upper = it.inProjection
        val lower = it.outProjection
        KotlinTypeChecker.DEFAULT.isSubtypeOf(upper, lower)
        when {
            upper == lower || typeParameter.variance == Variance.IN_VARIANCE -> TypeProjectionImpl(upper)
            // Branch order matters here. The first branch already takes parameters declared in, so
            // the later branches only see out or invariant parameters, and the third branch
            // therefore always produces an in projection.
            BuiltIns.isNothing(upper) && typeParameter.variance != Variance.IN_VARIANCE ->
                TypeProjectionImpl(
                    lower,
                    if (Variance.OUT_VARIANCE == typeParameter.variance) Variance.INVARIANT else Variance.OUT_VARIANCE
                )
            BuiltIns.isAny(lower) && lower.isMarkedNullable ->
                TypeProjectionImpl(
                    upper,
                    if (Variance.IN_VARIANCE == typeParameter.variance) Variance.INVARIANT else Variance.IN_VARIANCE
                )
            else -> TypeProjectionImpl(
                lower,
                if (Variance.OUT_VARIANCE == typeParameter.variance) Variance.INVARIANT else Variance.OUT_VARIANCE
            )
        }
    }
    return TypeOps.replaceArguments(type, substitution, null, 6)
}

/**
 * Runs OverridingUtil.generateOverrides for one member name and returns the set handed to the
 * OverrideCollector. The LinkedHashSet keeps insertion order and drops duplicates, and
 * isStaticContext reaches the collector unchanged.
 */
fun collectOverriddenMembers(
    name: Name,
    membersFromSupertypes: Collection<*>,
    membersFromCurrent: Collection<*>?,
    classDescriptor: ClassDescriptor,
    errorReporter: ErrorReporter,
    overridingUtil: OverridingUtil,
    isStaticContext: Boolean
): LinkedHashSet<Any?> {
    val overridden = LinkedHashSet<Any?>()
    overridingUtil.generateOverrides(
        name, membersFromSupertypes, membersFromCurrent, classDescriptor,
        OverrideCollector(errorReporter, overridden, isStaticContext)
    )
    return overridden
}

/**
 * Non-static variant. Here membersFromSupertypes comes before membersFromCurrent, while
 * resolveOverridesStatic takes them in the opposite order, so callers switching between the two
 * must swap those arguments.
 */
fun resolveOverridesNonStatic(
    name: Name,
    overridingUtil: OverridingUtil,
    errorReporter: ErrorReporter,
    classDescriptor: ClassDescriptor,
    membersFromSupertypes: AbstractCollection<*>,
    membersFromCurrent: Collection<*>?
): LinkedHashSet<Any?> = collectOverriddenMembers(
    name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false
)

/**
 * Static variant that passes true as isStaticContext. Its fifth parameter, membersFromCurrent, may
 * be null.
 */
fun resolveOverridesStatic(
    name: Name,
    overridingUtil: OverridingUtil,
    errorReporter: ErrorReporter,
    classDescriptor: ClassDescriptor,
    membersFromCurrent: AbstractCollection<*>?,
    membersFromSupertypes: Collection<*>
): LinkedHashSet<Any?> = collectOverriddenMembers(
    name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true
)

/**
 * Reports an add-on's state on the UI thread. A JSON object holding addOnName and a status of
 * "Active" or "InActive" goes to a NullCheckRunnable built with 3. Only when a WebView is
 * attached, a javascript: URL that logs the same object goes to one built with 2. For addOnName
 * "x" and active false, the object carries addOnName "x" and status "InActive".
 */
@Throws(JSONException::class)
fun notifyAddOnStatus(addOnName: String, active: Boolean, r: WebBridge) {
    val jsonObj = JSONObject()
    jsonObj.put("addOnName", addOnName)
    jsonObj.put("status", if (active) "Active" else "InActive")
    // This text is sent instead if toString throws. The catch swallows the exception, so the
    // fallback text is the only sign of that failure.
    var jsonString = "{\"type\":\"RESPONSE_EXCEPTION\"}"
    try {
        jsonString = jsonObj.toString()
    } catch (e: Exception) {
    }

    val data = jsonString
    // runOnUiThread runs at once on the main thread and otherwise posts, so both runnables may
    // execute after this function returns, in the order they were handed over.
    r.activity.runOnUiThread(
        NullCheckRunnable(r, data, 3)
    )
    // The concatenation calls JSONObject.toString again, giving the same text as data when that
    // earlier call succeeded.
    val javascript = "javascript:console.log(" + jsonObj + ");"
    if (r.webView != null) r.activity.runOnUiThread(NullCheckRunnable(r, javascript, 2))
}

/**
 * Suppresses or resumes layout of group. From API 29 on, the call is made directly. Below that, it
 * is tried only while reflectionAvailable is true, and the first NoSuchMethodError clears the
 * flag, so every later call on such a device does nothing.
 */
fun setTransitionGroupSafe(group: ViewGroup, suppress: Boolean) {
    if (Build.VERSION.SDK_INT >= 29) {
        LayoutSuppression.suppressLayout(group, suppress)
    } else if (reflectionAvailable) {
        try {
            LayoutSuppression.suppressLayout(group, suppress)
        } catch (e: NoSuchMethodError) {
            reflectionAvailable = false
        }
    }
}

/**
 * Lowers only ASCII A to Z and copies every other character unchanged, so the result does not
 * depend on the default locale; "ÄBc" becomes "Äbc".
 */
fun String.toLowerCaseAscii(): String {
    val result = StringBuilder(length)
    for (character in this) {
        result.append(if (character in 'A'..'Z') Character.toLowerCase(character) else character)
    }
    return result.toString()
}

/**
 * Parses an unsigned decimal into UInt. It returns null for an empty string, a lone '+', any
 * leading sign other than '+', any non-digit, or a value above 4294967295. Digits are tested with
 * Character.digit, so digits from other Unicode scripts are also accepted. For example, "+42"
 * gives 42, "-1" gives null and "4294967295" gives UInt.MAX_VALUE.
 */
fun parseIntOrNull(s: String): UInt? {
    MappingSupport.checkRadix(10)
    val len = s.length
    if (len == 0) return null

    var result = 0
    val firstChar = s[0]
    var i: Int
    if (firstChar < '0') {
        i = 1
        // only a leading '+' sign is accepted
        if (len == 1 || firstChar != '+') return null
    } else {
        i = 0
    }

    // values are compared as unsigned by flipping the sign bit
    var limit = 119304647
    while (i < len) {
        val digit = Character.digit(s[i].code, 10)
        if (digit < 0) return null
        val flipped = result xor Int.MIN_VALUE
        // Before multiplying, result is compared with limit as an unsigned value. The first time
        // it is larger, limit is widened to 4294967295 / 10 = 429496729 and the test is repeated.
        // Exceeding the widened limit returns null, because limit no longer holds its starting
        // value.
        if (flipped.compareTo(limit xor Int.MIN_VALUE) > 0) {
            if (limit != 119304647) return null
            limit = ((-1L and 0xffffffffL) / (10L and 0xffffffffL)).toInt()
            if (flipped.compareTo(limit xor Int.MIN_VALUE) > 0) return null
        }
        // Multiply first, then add the digit. A sum below shifted, compared unsigned, means the
        // digit carried past 32 bits. For "4294967296", after nine digits result is 429496729 and
        // shifted is 4294967290; adding 6 wraps to 0, which is below shifted, so null is returned.
        val shifted = result * 10
        result = shifted + digit

        // overflow while adding the digit
        if ((result xor Int.MIN_VALUE).compareTo(shifted xor Int.MIN_VALUE) < 0) return null
        i++
    }
    return result.toUInt()
}

/**
 * Writes bundle as one framed field: a header from beginParcelHeader, the bundle's own encoding,
 * then the size patched by endParcelHeader. A null bundle writes nothing, not even a header, so a
 * reader sees the field as absent.
 */
fun Parcel.writeBundleField(field: Int, bundle: Bundle?) {
    if (bundle == null) return
    val start = beginParcelHeader(this, field)
    writeBundle(bundle)
    endParcelHeader(this, start)
}

/**
 * Frames an array of byte arrays. The outer count is written first, then each inner array through
 * Parcel.writeByteArray, which records its own length. A null outer array writes no field at all.
 */
fun writeByteArrayArrayField(parcel: Parcel, field: Int, bs: Array<ByteArray>?) {
    if (bs == null) return

    val start = beginParcelHeader(parcel, field)
    val length = bs.size
    parcel.writeInt(length)
    for (i in 0 until length) {
        parcel.writeByteArray(bs[i])
    }
    endParcelHeader(parcel, start)
}

/**
 * Same framing as the other writers, around Parcel.writeIntArray, which writes the element count
 * before the values.
 */
fun writeIntArrayField(parcel: Parcel, field: Int, species: IntArray?) {
    if (species == null) return
    val start = beginParcelHeader(parcel, field)
    parcel.writeIntArray(species)
    endParcelHeader(parcel, start)
}

/**
 * Frames the object's writeToParcel output. Only the object's own fields are written, with no
 * class name, so the reader must know which Parcelable type this field holds.
 */
fun writeParcelableField(parcel: Parcel, field: Int, parcelable: Parcelable?, parcelableFlags: Int) {
    if (parcelable == null) return
    val start = beginParcelHeader(parcel, field)
    parcelable.writeToParcel(parcel, parcelableFlags)
    endParcelHeader(parcel, start)
}

/**
 * A null string is skipped entirely, while an empty string still gets a header and Parcel's string
 * encoding.
 */
fun writeStringField(parcel: Parcel, field: Int, s: String?) {
    if (s == null) return
    val start = beginParcelHeader(parcel, field)
    parcel.writeString(s)
    endParcelHeader(parcel, start)
}

/**
 * Frames a Parcelable array as its length followed by one entry per element. A null element is a
 * single 0 int; any other element is a length int followed by its writeToParcel bytes, which lets
 * a reader skip an element without decoding it.
 */
fun writeParcelableArrayField(
    parcel: Parcel,
    field: Int,
    species: Array<out Parcelable?>?,
    parcelableFlags: Int
) {
    if (species == null) return
    val start = beginParcelHeader(parcel, field)
    val length = species.size
    parcel.writeInt(length)
    for (i in 0 until length) {
        val parcelable = species[i]
        if (parcelable == null) {
            parcel.writeInt(0)
        } else {
            // lengthPos remembers where the placeholder sits. After the payload, the position
            // jumps back to patch it and then returns to dataEnd, so later writes continue after
            // the element. For a 12-byte payload with dataStart 40, dataEnd is 52 and 12 is
            // written at 36.
            val lengthPos = parcel.dataPosition()
            parcel.writeInt(1) // placeholder, overwritten with the size below

            val dataStart = parcel.dataPosition()
            parcelable.writeToParcel(parcel, parcelableFlags)
            val dataEnd = parcel.dataPosition()

            parcel.setDataPosition(lengthPos)
            parcel.writeInt(dataEnd - dataStart) // actual data length
            parcel.setDataPosition(dataEnd)
        }
    }
    endParcelHeader(parcel, start)
}

/**
 * List form of writeParcelableArrayField with the same per-element layout. Every element is
 * written with flags 0 and cast to Parcelable, so an element of another type throws
 * ClassCastException after the earlier elements have already been written.
 */
fun writeParcelableListField(parcel: Parcel, field: Int, list: List<*>?) {
    if (list == null) return
    val start = beginParcelHeader(parcel, field)
    val size = list.size
    parcel.writeInt(size)
    for (i in 0 until size) {
        val parcelable = list[i] as Parcelable?
        if (parcelable == null) parcel.writeInt(0)
        else {
            val lengthPos = parcel.dataPosition()
            parcel.writeInt(1) // placeholder, overwritten with the size below

            val dataStart = parcel.dataPosition()
            parcelable.writeToParcel(parcel, 0)
            val dataEnd = parcel.dataPosition()

            parcel.setDataPosition(lengthPos)
            parcel.writeInt(dataEnd - dataStart) // actual data length
            parcel.setDataPosition(dataEnd)
        }
    }
    endParcelHeader(parcel, start)
}

/**
 * Opens a framed field. The first int holds field in its low 16 bits with the upper 16 bits all
 * ones, and the second is the size placeholder. Bits of field above the low 16 are lost under the
 * mask. The returned position, just after the placeholder, must be passed unchanged to
 * endParcelHeader once the payload is written.
 */
fun beginParcelHeader(parcel: Parcel, field: Int): Int {
    val mask = 0xffff0000u.toInt() // marks that the size follows as a separate int
    parcel.writeInt(field or mask) // record field/size header
    parcel.writeInt(0) // size placeholder, patched by endParcelHeader
    return parcel.dataPosition() // return the start data position
}

/**
 * Closes a field opened by beginParcelHeader; the size written counts only the payload, not the
 * two header ints. For example, with header ints at 0 and 4, start is 8, and a 12-byte payload
 * leaves end at 20, so 12 is written at 4 and writing resumes at 20. A start that did not come
 * from beginParcelHeader overwrites whatever int precedes it.
 */
fun endParcelHeader(parcel: Parcel, start: Int) {
    val end = parcel.dataPosition() // get the end position of this object
    parcel.setDataPosition(start - 4) // set data position prior object for writing its size
    parcel.writeInt(end - start) // write the object's size
    parcel.setDataPosition(end) // reset to end position
}

/**
 * Runs callable with the calling thread's StrictMode policy set to LAX, so no thread-policy checks
 * fire during the call. The previous policy is restored in finally even when callable throws, and
 * that exception propagates unchanged. Only the calling thread's policy changes.
 */
@Throws(Exception::class)
fun callWithLenientStrictMode(callable: Callable<*>): Any? {
    val oldPolicy = StrictMode.getThreadPolicy()
    try {
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX)
        return callable.call()
    } finally {
        StrictMode.setThreadPolicy(oldPolicy)
    }
}

/**
 * Packs a header into one int, with field in the low 16 bits and size shifted into the upper 16.
 * Both must fit in 16 bits, since a larger field overlaps the size bits. For example, field 2 and
 * size 4 give 0x00040002.
 */
fun writeShortPair(parcel: Parcel, field: Int, size: Int) {
    parcel.writeInt(field or (size shl 16))
}

/**
 * Composes animated content for transition. It remembers a list of the states currently shown, a
 * map from each state to its content lambda, a content transform from transitionSpec and an
 * optional size animation. It then emits one layout node whose children are the visible states'
 * content, each in a movable group keyed by contentKey. The remember calls occupy slots in a fixed
 * order, so adding, removing or reordering one shifts every later slot.
 */
fun animatedContent(
    transition: Transition,
    modifier: Modifier,
    transitionSpec: (Any?) -> Any?,
    contentAlignment: Alignment,
    contentKey: (Any?) -> Any?,
    content: ComposableLambda,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-114689412)
    // Builds dirty from changed, where each parameter has its own bit group. When the caller left
    // a group at 0, the composer is asked and adds the higher value (4, 32, 256, 2048, 16384,
    // 131072) if the argument changed or the lower value (2, 16, 128, 1024, 8192, 65536) if it did
    // not. The lambda parameters use changedInstance.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(transition)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(transitionSpec)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(contentAlignment)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(contentKey)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 131072 else 65536)
    }
    // 0x12493 masks bit 0 plus the lower value bit of each of the six groups. Equality with 74898
    // (0x12492) holds only when every group carries its unchanged value and bit 0 is clear, and
    // only then does a skipping composer jump past the body.
    if ((0x12493 and dirty) == 74898 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        var animationModifier: Modifier = EmptyModifier.INSTANCE
        val layoutDirection = composer.consume(PlatformLocals.layoutDirection) as LayoutDirection
        // transitionDirty is 4 only when the transition argument itself changed. The scope, the
        // visible list and the content map below are then rebuilt so none of them keeps the
        // previous transition.
        val transitionDirty = dirty and 0xe
        var scopeValue = composer.rememberedValue()
        val empty = Composers.EMPTY
        if (transitionDirty == 4 || scopeValue === empty) {
            scopeValue = AnimatedContentScope(transition, contentAlignment)
            composer.updateRememberedValue(scopeValue)
        }
        val rootScope = scopeValue as AnimatedContentScope
        var visibleValue = composer.rememberedValue()
        if (transitionDirty == 4 || visibleValue === empty) {
            val list = SnapshotStateList<Any?>()
            // A new list starts with the current state only, so the first composition shows
            // exactly the state the transition rests in.
            list.addAll(arrayOf<Any?>(transition.transitionState.currentState).asList())
            composer.updateRememberedValue(list)
            visibleValue = list
        }
        val currentlyVisible = visibleValue as SnapshotStateList<Any?>
        var mapValue = composer.rememberedValue()
        if (transitionDirty == 4 || mapValue === empty) {
            mapValue = MutableScatterMap<Any?, Any?>()
            composer.updateRememberedValue(mapValue)
        }
        val contentMap = mapValue as MutableScatterMap<Any?, Any?>
        // If the current state is missing from the list, the list is reset to hold only that state
        // and every other entry is dropped.
        val contains = currentlyVisible.contains(transition.transitionState.currentState)
        val transitionState = transition.transitionState
        if (!contains) {
            currentlyVisible.clear()
            currentlyVisible.add(transitionState.currentState)
        }
        val currentState = transitionState.currentState
        val targetState = transition.targetState
        // Once the transition has settled, the list collapses to the current state. The content
        // map is cleared unless it holds exactly one entry keyed by something other than the
        // current state, and a cleared map forces the rebuild branch below.
        if (currentState == targetState.value) {
            if (currentlyVisible.size != 1 || currentlyVisible[0] != transitionState.currentState) {
                currentlyVisible.clear()
                currentlyVisible.add(transitionState.currentState)
            }
            if (contentMap.size != 1 || contentMap.containsKey(transitionState.currentState)) {
                contentMap.clear()
            }
            rootScope.contentAlignment = contentAlignment
        }
        // A target not yet shown replaces the entry whose contentKey equals the target's, keeping
        // its position, or is appended when no key matches. With list [A] and target B, the list
        // becomes [B] if contentKey(A) equals contentKey(B), and [A, B] otherwise.
        if (transitionState.currentState != targetState.value && !currentlyVisible.contains(targetState.value)) {
            // replace the entry with the same content key, or append the new target
            val iterator = currentlyVisible.listIterator()
            var index = 0
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1
                    break
                }
                if (contentKey(iterator.next()) == contentKey(targetState.value)) {
                    break
                }
                index++
            }
            if (index == -1) {
                currentlyVisible.add(targetState.value)
            } else {
                currentlyVisible.set(index, targetState.value)
            }
        }
        // The map is reused only when it already has lambdas for both the target and the current
        // state; otherwise it is rebuilt from the whole visible list. The two branches open
        // replace groups with different keys, so the slot table can tell them apart.
        if (contentMap.containsKey(targetState.value) && contentMap.containsKey(transitionState.currentState)) {
            composer.startReplaceGroup(915535767)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(912931457)
            contentMap.clear()
            val size = currentlyVisible.size
            var index = 0
            while (index < size) {
                val stateForContent = currentlyVisible[index]
                // Each visible state gets its own remembered lambda, one slot per loop pass,
                // wrapping AnimatedItemContent with that state, the spec, the root scope and the
                // shared visible list.
                contentMap.set(
                    stateForContent,
                    ComposableLambdas.rememberLambda(
                        885640742,
                        AnimatedItemContent(
                            transition, stateForContent, transitionSpec, rootScope, currentlyVisible, content
                        ),
                        composer
                    )
                )
                index++
            }
            composer.endReplaceGroup()
        }
        // transitionSpec is called again only when the transition's segment or the root scope
        // changed. Each composer.changed call consumes its own slot, which is why rootScope is
        // compared again separately for the next remembered value.
        val segment = transition.segment
        val scopeChanged = composer.changed(rootScope)
        val specChanged = composer.changed(segment) or scopeChanged
        var transformValue = composer.rememberedValue()
        if (specChanged || transformValue === empty) {
            transformValue = transitionSpec(rootScope) as ContentTransform
            composer.updateRememberedValue(transformValue)
        }
        val contentTransform = transformValue as ContentTransform
        val rootChanged = composer.changed(rootScope)
        var enabledValue = composer.rememberedValue()
        if (rootChanged || enabledValue === empty) {
            enabledValue = ComposeRuntime.mutableStateOf(false, RuntimeValue.structuralPolicy)
            composer.updateRememberedValue(enabledValue)
        }
        val sizeAnimationEnabled = enabledValue as MutableState<Any?>
        val sizeTransform = ComposeRuntime.rememberUpdatedState(contentTransform.sizeTransform, composer)
        val scopeTransition = rootScope.transition
        // The size animation is switched off once the scope's transition has settled and switched
        // on while it runs with a non-null sizeTransform. Otherwise it keeps its previous value,
        // so a run that started with a size transform keeps animating size even if sizeTransform
        // later turns null.
        if (scopeTransition.transitionState.currentState == scopeTransition.targetState.value) {
            sizeAnimationEnabled.value = false
        } else if (sizeTransform.value != null) {
            sizeAnimationEnabled.value = true
        }
        // While enabled, a deferred IntSize animation on the scope's transition drives a
        // SizeModifier. Clipping to bounds is applied first when there is no size transform or
        // when it asks for clipping. The combined modifier is rebuilt only when the animation
        // object changes.
        if (sizeAnimationEnabled.value as Boolean) {
            composer.startReplaceGroup(249037309)
            val converter = VectorConverters.intSize
            val sizeAnimation = DeferredAnimations.create(rootScope.transition, converter, null, composer, 0, 2)
            val animationChanged = composer.changed(sizeAnimation)
            var sizeModifierValue = composer.rememberedValue()
            if (animationChanged || sizeModifierValue === empty) {
                val currentSizeTransform = sizeTransform.value as SizeTransform?
                if (currentSizeTransform == null || currentSizeTransform.clip) {
                    animationModifier = clipToBounds(animationModifier)
                }
                sizeModifierValue = animationModifier.then(SizeModifier(rootScope, sizeAnimation, sizeTransform))
                composer.updateRememberedValue(sizeModifierValue)
            }
            animationModifier = sizeModifierValue as Modifier
        } else {
            // The disabled branch opens an empty group under its own key; the single
            // endReplaceGroup after the if closes whichever group was opened.
            composer.startReplaceGroup(249353726)
        }
        composer.endReplaceGroup()
        val contentModifier = modifier.then(animationModifier)
        var policyValue = composer.rememberedValue()
        // The measure policy is created only while its slot is empty, on the first composition,
        // and is reused on every recomposition after that.
        if (policyValue === empty) {
            policyValue = AnimatedMeasurePolicy(rootScope)
            composer.updateRememberedValue(policyValue)
        }
        val measurePolicy = policyValue as AnimatedMeasurePolicy
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = ModifierMaterializer.materialize(composer, contentModifier)
        val factory = NodeSetters.nodeFactory
        if (composer.applier !is Applier<*>) {
            ComposeRuntime.invalidApplier()
        }
        // A node is created while inserting and reused otherwise. The measure policy, composition
        // locals, key hash and modifier are then written to it in that order, and the key hash is
        // written only when inserting or when it differs from the remembered value.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeRuntime.setNodeValue(NodeSetters.setMeasurePolicy, composer, measurePolicy)
        ComposeRuntime.setNodeValue(NodeSetters.setLocalMap, composer, localMap)
        val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            KeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        ComposeRuntime.setNodeValue(NodeSetters.setModifier, composer, materialized)
        composer.startReplaceGroup(-1491001814)
        val count = currentlyVisible.size
        for (i in 0 until count) {
            val stateForContent = currentlyVisible[i]
            // Each state's content sits in a movable group keyed by contentKey, so when entries
            // shift position the content keeps its remembered state instead of being recreated. A
            // state with no map entry still opens and closes a group, so the group structure stays
            // balanced.
            composer.startMovableGroup(1908315325, contentKey(stateForContent))
            val itemContent = contentMap.get(stateForContent) as ((Any?, Any?) -> Any?)?
            if (itemContent == null) {
                composer.startReplaceGroup(-971711888)
            } else {
                composer.startReplaceGroup(1908317105)
                itemContent(composer, 0)
            }
            composer.endReplaceGroup()
            composer.endMovableGroup()
        }
        composer.endReplaceGroup()
        composer.endNode()
    }
    // When a recompose scope is returned, it receives a lambda that calls this function again with
    // the same arguments and the original changed value.
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope(
            AnimatedContentRestart(transition, modifier, transitionSpec, contentAlignment, contentKey, content, changed))
    }
}

/**
 * Passes modifier and onDraw through a_2.a and hands the result to Spacers.spacer. 0x13 masks bit
 * 0 and the lower value bit of both groups, and 18 (0x12) means both arguments are unchanged with
 * bit 0 clear, in which case a skipping composer skips the body.
 */
fun canvas(modifier: Modifier, onDraw: (Any?) -> Any?, composer: Composer, changed: Int) {
    composer.startRestartGroup(-932836462)
    val dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    val withDraw = if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(onDraw)) 32 else 16) else dirty
    if ((withDraw and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        Spacers.spacer(composer, androidx.compose.ui.draw.a_2.a(modifier, onDraw))
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope(ComposeRestart(changed, 9, modifier, onDraw))
    }
}

/**
 * Shows a modal bottom sheet driven by four view-model flows. visibleFlow decides whether the
 * sheet is composed at all and picks the sheet state's Expanded or Hidden value; the other three
 * feed SheetContent. A remembered closingState, starting false, and a remembered coroutine scope
 * are shared by the dismiss handler and the content. Both are remembered before the visibility
 * branch, so they exist even while the sheet is hidden.
 */
fun bottomSheet(dataObject: WebScreenState, viewModel: SheetViewModel, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1363450033)
    val sheetVisible = ComposeRuntime.collectAsState(viewModel.visibleFlow, composer, 8)
    val primaryState = ComposeRuntime.collectAsState(viewModel.primaryFlow, composer, 8)
    val secondaryState = ComposeRuntime.collectAsState(viewModel.secondaryFlow, composer, 8)
    val tertiaryState = ComposeRuntime.collectAsState(viewModel.tertiaryFlow, composer, 8)
    composer.startReplaceGroup(-1228115765)
    var closingValue = composer.rememberedValue()
    val empty = Composers.EMPTY
    if (closingValue === empty) {
        closingValue = ComposeRuntime.mutableStateOf(false, RuntimeValue.structuralPolicy)
        composer.updateRememberedValue(closingValue)
    }
    val closingState = closingValue as MutableState<Any?>
    composer.endReplaceGroup()
    val sheetState = SheetStates.rememberSheetState(
        if (sheetVisible.value as Boolean) SheetValue.Expanded else SheetValue.Hidden, composer
    )
    var scopeValue = composer.rememberedValue()
    if (scopeValue === empty) {
        val contextScope = ComposeRuntime.createScope(composer)
        val holder = ScopeHolder(contextScope)
        composer.updateRememberedValue(holder)
        scopeValue = holder
    }
    val coroutineScope = (scopeValue as ScopeHolder).scope
    // Only while visible, an effect keyed by the constant true starts ExpandSheetEffect with the
    // remembered scope and sheetState; because the key never changes, recomposition alone does not
    // relaunch it. DismissSheet receives the view model, the screen state and closingState.
    if (sheetVisible.value as Boolean) {
        val effectKey = true
        val scope = coroutineScope as CoroutineScope
        ComposeRuntime.launchedEffect(ExpandSheetEffect(scope, sheetState, null), composer, effectKey)
        ModalSheet.show(
            DismissSheet(viewModel, dataObject, closingState), null, sheetState, 0.0f, null, 0L, 0L, 0.0f, 0L,
            null, null, null,
            ComposableLambdas.rememberLambda(
                -1385183161,
                SheetContent(
                    primaryState, viewModel, dataObject, scope, closingState, sheetState, secondaryState,
                    tertiaryState
                ),
                composer
            ),
            composer, 0, 384, 4090
        )
    }
    // Registers a restart lambda holding the original changed value and both arguments.
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope(ComposeDownloadLambda(changed, 1, dataObject, viewModel) as (Composer, Int) -> Unit)
    }
}

/**
 * Builds the main screen. rememberSaveable keeps a NavHostController with a Saver made from
 * NavControllerSaver and a context-based restore, an onboarding state is remembered, and a surface
 * in the theme's background colour hosts MainContent. inputs is an empty copy of an empty
 * navigator array.
 */
fun mainScreen(dataObject: WebScreenState, composer: Composer, changed: Int) {
    composer.startRestartGroup(434109381)
    val navigators = emptyArray<Navigator<*>>()
    val context = composer.consume(LocalContext) as Context
    val inputs = navigators.copyOf(0)
    val navSaver = NavControllerSaver.INSTANCE
    val restore = ContextLambda(22, context)
    val saver = Saver(navSaver, 4, restore)
    val contextChanged = composer.changedInstance(context)
    var factoryValue = composer.rememberedValue()
    val empty = Composers.EMPTY
    // The controller factory is remembered again whenever the Context instance changes.
    if (contextChanged || factoryValue === empty) {
        factoryValue = ContextProvider(23, context)
        composer.updateRememberedValue(factoryValue)
    }
    val navController =
        CommonOps.rememberSaveable(inputs, saver, factoryValue as () -> Any?, composer, 0, 4) as NavHostController
    composer.startReplaceGroup(-765275038)
    var onboardingValue = composer.rememberedValue()
    // The onboarding state is seeded once from config.onboarding, which is null when config is
    // null, and is not reset if config changes later.
    if (onboardingValue === empty) {
        val config = dataObject.config
        onboardingValue = ComposeRuntime.mutableStateOf(config?.onboarding, RuntimeValue.structuralPolicy)
        composer.updateRememberedValue(onboardingValue)
    }
    val onboardingState = onboardingValue as MutableState<Any?>
    composer.endReplaceGroup()
    // navController is stored on the shared screen state on every composition, so code reading
    // dataObject.navController sees the controller remembered here.
    dataObject.navController = navController
    Surfaces.surface(
        null, null, (composer.consume(MaterialLocals.colorScheme) as ColorScheme).background, 0L, 0.0f, 0.0f,
        ComposableLambdas.rememberLambda(1756323616, MainContent(navController, dataObject, onboardingState), composer),
        composer, 12582912, 123
    )
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope(ComposableInvoker(dataObject, changed, 15) as (Composer, Int) -> Unit)
    }
}

// Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    // The mask on the second value is needed because toLong sign-extends. -1f has raw bits
    // 0xBF800000, which widen to 0xFFFFFFFFBF800000 and would overwrite the high half; after the
    // mask only 0xBF800000 remains. packFloats(1f, -1f) therefore gives 0x3F800000BF800000.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

fun setBooleanState(state: MutableState<Any?>, value: Boolean) {
    state.value = value
}

/**
 * Wraps onBackPressed in a callback created enabled. With an owner it is registered through
 * addCallbackForOwner; otherwise it goes through addCallback with no owner.
 */
fun BackDispatcher.addBackCallback(owner: LifecycleOwner?, onBackPressed: (Any?) -> Any?) {
    val onBackPressedCallback = LambdaBackCallback(onBackPressed, true)
    if (owner != null) {
        addCallbackForOwner(owner, onBackPressedCallback)
    } else {
        addCallback(onBackPressedCallback)
    }
}

/**
 * Computes a lower and an upper bound for a type that may contain captured types. Flexible types
 * recurse on both of their bounds, captured types turn into a range set by their projection, and
 * generic types approximate each argument and rebuild through approximateProjections. Anything
 * else is its own lower and upper bound.
 */
fun approximateCapturedType(type: KotlinType): ApproximationBounds<KotlinType> {
    // For a flexible type, both bounds are approximated separately. The two lower results form a
    // new flexible lower bound and the two upper results a new flexible upper bound, each
    // inheriting the enhancement of the original type.
    if (TypeOps.isFlexible(type)) {
        val boundsForLower = approximateCapturedType(TypeOps.lowerBound(type))
        val boundsForUpper = approximateCapturedType(TypeOps.upperBound(type))

        val lower = TypeOps.inheritEnhancement(
            TypeOps.flexibleType(
                TypeOps.lowerBound(boundsForLower.lower as KotlinType),
                TypeOps.upperBound(boundsForUpper.lower as KotlinType)
            ),
            type
        )
        val upper = TypeOps.inheritEnhancement(
            TypeOps.flexibleType(
                TypeOps.lowerBound(boundsForLower.upper as KotlinType),
                TypeOps.upperBound(boundsForUpper.upper as KotlinType)
            ),
            type
        )
        return ApproximationBounds(lower, upper)
    }

    val typeConstructor = type.constructor
    // A captured type becomes a range. in T gives T as the lower bound and nullable Any as the
    // upper; out T gives Nothing as the lower and T as the upper; each side carries the captured
    // type's own nullability. A nullable capture of in String yields String? up to Any?. Any other
    // projection kind throws AssertionError.
    if (type.constructor is CapturedTypeConstructor) {
        val projection = (typeConstructor as CapturedTypeConstructor).projection
        val kotlinType = projection.type
        val nullable = TypeNullability.withNullability(kotlinType, type.isMarkedNullable)
        return when (projection.projectionKind) {
            Variance.IN_VARIANCE -> ApproximationBounds(nullable, CommonOps.builtInsOf(type).nullableAnyType)
            Variance.OUT_VARIANCE -> {
                val nothing = TypeNullability.withNullability(
                    CommonOps.builtInsOf(type).nothingType, type.isMarkedNullable
                )
                ApproximationBounds(nothing, nullable)
            }
            else -> throw AssertionError("Only nontrivial projections should have been captured, not: $projection")
        }
    }

    // Only types whose argument count equals the constructor's parameter count take this path;
    // others fall through to approximate to themselves. Each argument becomes an in/out range.
    // Star projections are added to both lists unchanged, and the ends of every other range are
    // approximated recursively. The lower list takes the narrower range (the in end's upper, the
    // out end's lower) and the upper list the wider one.
    if (type.arguments.isNotEmpty() && type.arguments.size == typeConstructor.parameters.size) {
        val lowerArguments = ArrayList<TypeArgument>()
        val upperArguments = ArrayList<TypeArgument>()
        // Example: for List<C> where C captures out Number and the effective kind comes out as
        // out, the range is Nothing to C. Recursion gives Nothing the bounds Nothing and Nothing,
        // and C the bounds Nothing and Number, so the lower list holds Nothing to Nothing and the
        // upper list Nothing to Number.
        for ((typeProjection, typeParameter) in type.arguments.zip(typeConstructor.parameters)) {
            val variance = typeParameter.variance
            val kind = if (typeProjection.isStarProjection) {
                Variance.OUT_VARIANCE
            } else {
                ProjectionKinds.effectiveKind(variance, typeProjection.projectionKind)
            }
            val approximated = when (kind) {
                Variance.INVARIANT -> TypeArgument(typeParameter, typeProjection.type, typeProjection.type)
                Variance.IN_VARIANCE -> TypeArgument(
                    typeParameter, typeProjection.type, DescriptorUtils.getBuiltIns(typeParameter).nullableAnyType
                )
                Variance.OUT_VARIANCE -> TypeArgument(
                    typeParameter, DescriptorUtils.getBuiltIns(typeParameter).nothingType, typeProjection.type
                )
            }
            if (typeProjection.isStarProjection) {
                lowerArguments.add(approximated)
                upperArguments.add(approximated)
                continue
            }
            val inBounds = approximateCapturedType(approximated.inProjection)
            val inLower = inBounds.lower as KotlinType
            val inUpper = inBounds.upper as KotlinType
            val outBounds = approximateCapturedType(approximated.outProjection)
            val outLower = outBounds.lower as KotlinType
            val outUpper = outBounds.upper as KotlinType
            val parameter = approximated.typeParameter
            lowerArguments.add(TypeArgument(parameter, inUpper, outLower))
            upperArguments.add(TypeArgument(parameter, inLower, outUpper))
        }

        // If any narrowed argument's in end is no longer a subtype of its out end, no type fits
        // that range and the lower bound becomes Nothing.
        val lower = if (lowerArguments.any { !KotlinTypeChecker.DEFAULT.isSubtypeOf(it.inProjection, it.outProjection) }) {
            CommonOps.builtInsOf(type).nothingType
        } else {
            approximateProjections(type, lowerArguments)
        }

        val upper = approximateProjections(type, upperArguments)

        return ApproximationBounds(lower, upper)
    }

    return ApproximationBounds(type, type)
}

/**
 * Splits the flat argument list of type, starting at index, over a classifier and, for inner
 * classes, its containing classifiers. It returns a linked chain, or null for a missing or error
 * classifier. Arguments are ordered innermost first: for Outer<A>.Inner<B> the list is [B, A].
 * Inner takes [B] from 0 until 1, and the recursive call for Outer, which is not inner, takes [A]
 * from 1 to the end.
 */
fun buildTypeArguments(type: SimpleType, classifier: ClassifierDescriptorWithTypeParameters?, index: Int): CompositeHolder? {
    if (classifier != null && !ErrorUtils.isError(classifier)) {
        val nextIndex = classifier.declaredTypeParameters.size + index
        if (!classifier.isInner) {
            // Only a non-inner classifier checks the count. A mismatch is reported through
            // Diagnostics, but every remaining argument is still taken.
            if (nextIndex != type.arguments.size) {
                Diagnostics.onArgumentCountMismatch(classifier)
            }
            return CompositeHolder(classifier, type.arguments.subList(index, type.arguments.size), null)
        }
        val typeArguments = type.arguments.subList(index, nextIndex)
        val outer = buildTypeArguments(
            type, classifier.containingDeclaration as? ClassifierDescriptorWithTypeParameters, nextIndex
        )
        return CompositeHolder(classifier, typeArguments, outer)
    }
    return null
}

/**
 * Builds a Bundle from key/value pairs, sized to the pair count, picking a typed put for each
 * value's runtime class. A repeated key keeps the last value, and an unsupported type throws
 * IllegalArgumentException naming its canonical class.
 */
fun getString(vararg pairs: Pair<String, Any?>): Bundle {
    val bundle = Bundle(pairs.size)
    for ((k, v) in pairs) {
        when (v) {
            // Branch order matters. Bundle must come before Parcelable, and CharSequence (which
            // covers String) and arrays must come before Serializable, because each later type
            // also matches those values. A null value is stored through putString.
            null -> bundle.putString(k, null)
            is Boolean -> bundle.putBoolean(k, v)
            is Byte -> bundle.putByte(k, v)
            is Char -> bundle.putChar(k, v)
            is Double -> bundle.putDouble(k, v)
            is Float -> bundle.putFloat(k, v)
            is Int -> bundle.putInt(k, v)
            is Long -> bundle.putLong(k, v)
            is Short -> bundle.putShort(k, v)
            is Bundle -> bundle.putBundle(k, v)
            is CharSequence -> bundle.putCharSequence(k, v)
            is Parcelable -> bundle.putParcelable(k, v)
            is BooleanArray -> bundle.putBooleanArray(k, v)
            is ByteArray -> bundle.putByteArray(k, v)
            is CharArray -> bundle.putCharArray(k, v)
            is DoubleArray -> bundle.putDoubleArray(k, v)
            is FloatArray -> bundle.putFloatArray(k, v)
            is IntArray -> bundle.putIntArray(k, v)
            is LongArray -> bundle.putLongArray(k, v)
            is ShortArray -> bundle.putShortArray(k, v)
            is Array<*> -> {
                // componentType is the array's declared element class at runtime, not the classes
                // of the elements it holds.
                val componentType = v.javaClass.componentType
                when {
                    // Component types are tested in the order Parcelable, String, CharSequence,
                    // Serializable, so a String[] is stored as a string array even though String
                    // is also Serializable. An Array<Any> has component Object, matches none of
                    // them and throws, even if every element is a String.
                    Parcelable::class.java.isAssignableFrom(componentType) ->
                        bundle.putParcelableArray(k, v as Array<out Parcelable>)
                    String::class.java.isAssignableFrom(componentType) ->
                        bundle.putStringArray(k, v as Array<String>)
                    CharSequence::class.java.isAssignableFrom(componentType) ->
                        bundle.putCharSequenceArray(k, v as Array<CharSequence>)
                    Serializable::class.java.isAssignableFrom(componentType) ->
                        bundle.putSerializable(k, v)
                    else -> {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException("Illegal value array type $valueType for key \"$k\"")
                    }
                }
            }
            is Serializable -> bundle.putSerializable(k, v)
            is IBinder -> bundle.putBinder(k, v)
            is Size -> BundleSizes.putSize(bundle, k, v)
            is SizeF -> BundleSizes.putSizeF(bundle, k, v)
            else -> {
                val valueType = v.javaClass.canonicalName
                throw IllegalArgumentException("Illegal value type $valueType for key \"$k\"")
            }
        }
    }
    return bundle
}

/**
 * Compares two node arrays by shape only: same length and, at each index, the same command type
 * and parameter count. Parameter values are never compared. The result is false when either array
 * is null, including when both are.
 */
infix fun Array<PathNode>?.structurallyEqualsCharPathData(o: Array<PathNode>?): Boolean {
    if (this == null || o == null) {
        return false
    }
    if (this.size != o.size) {
        return false
    }
    for (currentIndex in this.indices) {
        val pathNode1 = this[currentIndex]
        val pathNode2 = o[currentIndex]
        if (pathNode1.type != pathNode2.type ||
            pathNode1.params.size != pathNode2.params.size
        ) {
            return false
        }
    }
    return true
}

/**
 * Uppercases the first character only when it is ASCII a to z: "abc" gives "Abc", while "éa" and
 * "" come back unchanged.
 */
fun String.capitalize(): String {
    if (isEmpty()) return this
    val character = this[0]
    return if (character in 'a'..'z') {
        StringBuilder(length).append(Character.toUpperCase(character)).append(this, 1, length).toString()
    } else {
        this
    }
}

/**
 * Decides whether onboarding should be shown and keeps two values in the onboarding_prefs
 * preferences: appLoadedFirstTime, set once on the first qualifying launch, and appStartingDay,
 * the time at which the validation window began.
 */
fun updateOnboardingPrefs(dataObjects: WebScreenState): Boolean {
    val context = dataObjects.context
    var showOnboarding = false
    val sharedPrefs =
        context.getSharedPreferences("onboarding_prefs", Context.MODE_PRIVATE)

    val isFirstLaunchBefore =
        sharedPrefs.getBoolean("appLoadedFirstTime", false)
    val result = dataObjects.config
    // isFirstLaunchNow is true only on a call where appLoadedFirstTime was still false and
    // onboarding is enabled with showOnFirstLaunch. Writing the flag makes it false on every later
    // call.
    val isFirstLaunchNow = !isFirstLaunchBefore && result?.onboarding != null &&
            result.onboarding?.enabled == true && result.onboarding?.showOnFirstLaunch == true

    if (isFirstLaunchNow) {
        sharedPrefs.edit().putBoolean("appLoadedFirstTime", true).apply()
    }

    var isValidationLogic = false

    if (result?.onboarding != null) {
        val durationDays: Int = result.onboarding?.durationDays!!
        val startingDay = sharedPrefs.getLong("appStartingDay", 0L)
        // an unset starting day counts as inside the period
        val withinValidationPeriod = if (startingDay != 0L) {
            // With durationDays 7: a start 3 days ago leaves 4 remaining and counts as inside; a
            // start 7 days ago leaves 0 and is outside. A start one day in the future gives -1
            // elapsed days and 8 remaining, which is also outside.
            val diffInMillis = System.currentTimeMillis() - startingDay
            val daysFromStart = TimeUnit.MILLISECONDS.toDays(diffInMillis)
            val remainingDays = durationDays.toLong() - daysFromStart
            !(remainingDays < 1L || remainingDays > durationDays.toLong())
        } else true

        isValidationLogic = withinValidationPeriod &&
                result.onboarding?.enabled == true && result.onboarding?.durationDays != 0
    }

    // The starting day is stored only once, the first time the window check passes with no stored
    // value. An unset 0 always counts as inside, so the first call with onboarding enabled and a
    // non-zero duration records the current time.
    if (isValidationLogic && sharedPrefs.getLong("appStartingDay", 0L) == 0L) {
        val now = System.currentTimeMillis()
        sharedPrefs.edit().putLong("appStartingDay", now).apply()
    }

    // onOptionSelected and showOnboarding share one condition: onboarding enabled, not the first
    // launch just recorded, and outside the validation window. With showOnFirstLaunch set, the
    // first call therefore returns false, calls inside the window also return false, and a call
    // after the window ends returns true.
    if (result?.onboarding != null) {
        if (result.onboarding?.enabled == true && !isFirstLaunchNow && !isValidationLogic) {
            dataObjects.onOptionSelected()
        }
    }

    if (result?.onboarding != null) {
        if (true == result.onboarding!!.enabled && !isFirstLaunchNow && !isValidationLogic) {
            showOnboarding = true
        }
    }
    return showOnboarding
}

fun clipWithShape(modifier: Modifier, shape: Shape): Modifier {
    return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, shape, true, 124927)
}

fun clipToBounds(modifier: Modifier): Modifier {
    return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, null, true, 126975)
}

/**
 * Returns the declared type parameters. For inner classes and classifiers declared inside a
 * callable, it appends captured copies of the parameters visible from enclosing declarations;
 * other classifiers get the declared list as is.
 */
fun ClassifierDescriptorWithTypeParameters.getAllTypeParameters(): List<*> {
    val declaredParameters = this.declaredTypeParameters
    if (!isInner && containingDeclaration !is CallableDescriptor) return declaredParameters

    // Type parameters of the enclosing declarations are appended as captured parameters.
    val parents = SequenceOps.drop(SequenceOps.generate(this, DeclarationParents.next), 1)
    val limited = SequenceOps.filterBy(
        PredicateSequence(parents, DeclarationLambdas.continueWhile),
        DeclarationLambdas.keepIf
    )
    val parametersFromContainingFunctions = SequenceOps.toList(
        FlatteningSequence(limited, DeclarationLambdas.parametersOf, IteratorOf.INSTANCE)
    )

    // A fresh traversal of the parent chain finds the nearest enclosing ClassDescriptor. When
    // there is none, or its typeConstructor is null, the class contributes no parameters.
    val iterator = SequenceOps.drop(SequenceOps.generate(this, DeclarationParents.next), 1).iterator()
    var containingClass: Any?
    do {
        if (!iterator.hasNext()) {
            containingClass = null
            break
        }
        containingClass = iterator.next()
    } while (containingClass !is ClassDescriptor)

    var parametersFromContainingClass: List<*>? = null
    val classDescriptor = containingClass as ClassDescriptor?
    if (classDescriptor != null) {
        val typeConstructor = classDescriptor.typeConstructor
        if (typeConstructor != null) {
            parametersFromContainingClass = typeConstructor.parameters
        }
    }
    if (parametersFromContainingClass == null) {
        parametersFromContainingClass = emptyList<Any?>()
    }

    // When nothing is found to capture, the declared list is returned without wrapping, even for
    // inner classes.
    if (parametersFromContainingFunctions.isEmpty() && parametersFromContainingClass.isEmpty()) {
        return this.declaredTypeParameters
    }

    // Parameters of containing functions come first, then those of the containing class. Each is
    // wrapped as a captured parameter given declaredParameters.size, and the wrapped list is
    // appended after the declared parameters.
    val parameters = parametersFromContainingFunctions + parametersFromContainingClass
    val captured = parameters.map {
        CapturedTypeParameterDescriptor(it as TypeParameterDescriptor, this, declaredParameters.size)
    }
    return declaredParameters + captured
}

/**
 * Copies the first min(newLength, size) floats into a new array of length newLength and leaves the
 * rest zero: [1, 2, 3] with 2 gives [1, 2], and with 5 gives [1, 2, 3, 0, 0]. A negative newLength
 * throws IllegalArgumentException.
 */
fun copyFloatArray(source: FloatArray, newLength: Int): FloatArray {
    if (newLength < 0) {
        throw IllegalArgumentException()
    }
    val length = source.size
    if (length < 0) {
        throw ArrayIndexOutOfBoundsException()
    }
    val count = Math.min(newLength, length)
    val result = FloatArray(newLength)
    System.arraycopy(source, 0, result, 0, count)
    return result
}

/**
 * Reads the Kotlin class header of klass from its runtime annotations and returns it paired with
 * the class, or null when no usable header is found. The visitor's fields are reset first, then
 * each declared annotation is routed by fully qualified name.
 */
fun readClassHeader(klass: Class<*>): LoadedClass? {
    val visitor = HeaderReader()
    visitor.metadataVersion = null
    visitor.extraString = null
    visitor.extraInt = 0
    visitor.data = null
    visitor.strings = null
    visitor.incompatibleData = null
    visitor.kind = null
    visitor.packedData = null
    for (annotation in klass.declaredAnnotations) {
        val annotationClass = annotation.annotationClass.java
        val classId = ClassIds.classIdOf(annotationClass)
        val fqName = classId.toFqName()
        // The metadata annotation goes to MetadataVisitor and the serialized-IR annotation to an
        // IndexedVisitor. Unless old metadata is ignored, an annotation listed in kindsByClassId
        // sets the kind and is read by OldHeaderVisitor. Every other annotation is skipped.
        val annotationVisitor: KotlinJvmBinaryClass.AnnotationArgumentVisitor? = if (fqName == JvmAnnotationNames.metadata) {
            MetadataVisitor(visitor)
        } else if (fqName == JvmAnnotationNames.serializedIr) {
            IndexedVisitor(3, visitor)
        } else if (!HeaderReader.ignoreOldMetadata && visitor.kind == null) {
            val kind = HeaderReader.kindsByClassId[classId] as KotlinClassHeader.Kind?
            if (kind != null) {
                visitor.kind = kind
                OldHeaderVisitor(visitor)
            } else {
                null
            }
        } else {
            null
        }
        if (annotationVisitor != null) {
            MappingSupport.processAnnotation(annotationVisitor, annotation, annotationClass)
        }
    }
    val current = MetadataVersion.INSTANCE
    val header: ClassHeader?
    val versionNumbers = visitor.metadataVersion
    // A header needs both a kind and version numbers; missing either gives null.
    if (visitor.kind != null && versionNumbers != null) {
        // Bit 3 (value 8) of extraInt becomes the second MetadataVersion argument.
        val version = MetadataVersion(versionNumbers, (visitor.extraInt and 8) != 0)
        var missingData = false
        // With an incompatible version, the payload is kept only as incompatibleData and the
        // header is still built with null data. With a compatible version, a class, file facade or
        // multifile part without data yields null instead.
        if (!version.isCompatible(current)) {
            visitor.incompatibleData = visitor.data
            visitor.data = null
        } else {
            val kind = visitor.kind
            if ((kind == KotlinClassHeader.Kind.CLASS || kind == KotlinClassHeader.Kind.FILE_FACADE || kind == KotlinClassHeader.Kind.MULTIFILE_CLASS_PART) &&
                visitor.data == null
            ) {
                missingData = true
            }
        }
        if (missingData) {
            header = null
        } else {
            val packedData = visitor.packedData
            if (packedData != null) {
                StringsDecoder.decode(packedData)
            }
            header = ClassHeader(
                visitor.kind, version, visitor.data, visitor.incompatibleData, visitor.strings,
                visitor.extraString, visitor.extraInt
            )
        }
    } else {
        header = null
    }
    if (header == null) {
        return null
    }
    return LoadedClass(klass, header)
}

/**
 * Creates an image loader from a CompositeHolder built on context. Both caches and the factory are
 * lazy, so their initializers run only when the loader first reads them. The component registry
 * starts with five empty lists.
 */
fun buildImageLoader(context: Context): ImageLoaderImpl {
    val builder = CompositeHolder(context)
    val primaryCache = lazy(CacheInitializer(builder, 0))
    val secondaryCache = lazy(CacheInitializer(builder, 1))
    val factory = lazy(FactoryInitializer(7))
    val empty = emptyList<Any?>()
    val registry = ComponentRegistry(empty, empty, empty, empty, empty)
    val extras = builder.extras as LoaderExtras
    val appContext = builder.context as Context
    val defaults = builder.defaults as DefaultRequestOptions
    return ImageLoaderImpl(appContext, defaults, primaryCache, secondaryCache, factory, registry, extras)
}

/**
 * Splits SVG-style path data into PathNode commands with float parameters. The outer loop cuts the
 * string before each command letter and trims the piece, then numbers are parsed after its first
 * character; z and Z get no parameters. "M10-5.5.5z" yields M with 10, -5.5 and 0.5, then z with
 * none.
 */
fun parsePathNodes(pathData: String): Array<PathNode> {
    val list = ArrayList<PathNode>()
    var start = 0
    var end = 1
    while (end < pathData.length) {
        // advance to the next command letter, exponent markers excluded
        while (end < pathData.length) {
            val character = pathData[end]
            // (c - 90) * (c - 65) <= 0 holds exactly when the code lies between 65 and 90, the
            // ASCII capitals, and the second product does the same for 97 to 122. e and E are
            // excluded so an exponent such as 1e-3 stays inside its number.
            if (((character.code - 90) * (character.code - 65) <= 0 || (character.code - 122) * (character.code - 97) <= 0) &&
                character != 'e' && character != 'E'
            ) {
                break
            }
            end++
        }
        val segment = pathData.substring(start, end).trim { it <= ' ' }
        if (segment.isNotEmpty()) {
            val params: FloatArray
            if (segment[0] != 'z' && segment[0] != 'Z') {
                try {
                    // results is sized to the segment length, an upper bound on the count since
                    // each number takes at least one character; copyFloatArray later trims it to
                    // count.
                    val results = FloatArray(segment.length)
                    val length = segment.length
                    var count = 0
                    var startPosition = 1
                    while (startPosition < length) {
                        var isPrevExponent = false
                        var seenDot = false
                        var endFound = false
                        var explicitSeparator = false
                        var currentIndex = startPosition
                        while (currentIndex < segment.length) {
                            when (segment[currentIndex]) {
                                ' ' -> {
                                    isPrevExponent = false
                                    endFound = true
                                }
                                'E', 'e' -> isPrevExponent = true
                                ',' -> {
                                    isPrevExponent = false
                                    endFound = true
                                }
                                '-' -> {
                                    // a minus sign starts a new number unless it follows an exponent
                                    if (currentIndex != startPosition && !isPrevExponent) {
                                        endFound = true
                                        explicitSeparator = true
                                    }
                                    isPrevExponent = false
                                }
                                '.' -> {
                                    // a second dot starts a new number
                                    if (!seenDot) {
                                        seenDot = true
                                    } else {
                                        endFound = true
                                        explicitSeparator = true
                                    }
                                    isPrevExponent = false
                                }
                                else -> isPrevExponent = false
                            }
                            if (endFound) {
                                break
                            }
                            currentIndex++
                        }
                        // Empty tokens, such as between a comma and a following space, add no
                        // number.
                        if (startPosition < currentIndex) {
                            results[count] = segment.substring(startPosition, currentIndex).toFloat()
                            count++
                        }
                        // A comma or space is skipped, but after a '-' or a second '.' the next
                        // number starts on that character, so the sign or dot belongs to it.
                        startPosition = if (explicitSeparator) currentIndex else currentIndex + 1
                    }
                    params = copyFloatArray(results, count)
                } catch (e: NumberFormatException) {
                    throw RuntimeException("error in parsing \"$segment\"", e)
                }
            } else {
                params = FloatArray(0)
            }
            list.add(PathNode(segment[0], params))
        }
        start = end
        end++
    }
    // A final command of one character, such as a trailing z, is never reached inside the loop
    // because end has passed the length, so it is added here with no parameters.
    if (end - start == 1 && start < pathData.length) {
        list.add(PathNode(pathData[start], FloatArray(0)))
    }
    return list.toTypedArray()
}

/**
 * Only errors from nodesToPath are wrapped with the full path data. A malformed number throws from
 * parsePathNodes before the try, and its message names only the failing segment.
 */
fun createPath(pathData: String): Path {
    val path = Path()
    val nodes = parsePathNodes(pathData)
    try {
        PathNode.nodesToPath(nodes, path)
        return path
    } catch (e: RuntimeException) {
        throw RuntimeException("Error in parsing " + pathData, e)
    }
}

/**
 * Each element is built with the PathNode copy constructor rather than shared with source.
 */
fun copyPathNodes(source: Array<PathNode>): Array<PathNode?> {
    val copy = arrayOfNulls<PathNode>(source.size)
    for (i in source.indices) {
        copy[i] = PathNode(source[i])
    }
    return copy
}

/**
 * Returns true when a Java method and the function it is compared with disagree, at some parameter
 * position, on whether the parameter maps to a JVM primitive. mapValueParameterType is used, so
 * its boxing rules count. Parameters are paired by position on the descriptors' original forms,
 * and zip stops at the shorter list; any other descriptor combination returns false.
 */
fun hasPrimitiveParameterMismatch(superDescriptor: CallableDescriptor, subDescriptor: CallableDescriptor): Boolean {
    if (subDescriptor is JavaMethodDescriptor && superDescriptor is FunctionDescriptor) {
        subDescriptor.valueParameters.size
        superDescriptor.valueParameters.size
        val subParameters = subDescriptor.original.valueParameters
        val superParameters = superDescriptor.original.valueParameters
        for ((subParameter, superParameter) in subParameters.zip(superParameters)) {
            val isSubPrimitive = mapValueParameterType(subDescriptor as FunctionDescriptor, subParameter) is JvmPrimitive
            if (isSubPrimitive != (mapValueParameterType(superDescriptor, superParameter) is JvmPrimitive)) {
                return true
            }
        }
    }
    return false
}

/**
 * Logs under the "Vision" tag only when ERROR is loggable, formatting the message with
 * String.format first. If DEBUG is also loggable, the throwable goes to Log.e so its stack trace
 * is printed. Otherwise only the message, ": " and e.toString() are logged, which reads "null"
 * when e is null.
 */
fun logVisionError(e: Exception?, format: String, vararg args: Any?) {
    if (Log.isLoggable("Vision", Log.ERROR)) {
        val loggable = Log.isLoggable("Vision", Log.DEBUG)
        val message = String.format(format, *args)
        if (loggable) {
            Log.e("Vision", message, e)
            return
        }
        val error = e.toString()
        val capacity = message.length + 2 + error.length
        Log.e("Vision", StringBuilder(capacity).append(message).append(": ").append(error).toString())
    }
}

fun intEquals(first: Int, second: Int): Boolean = first == second
