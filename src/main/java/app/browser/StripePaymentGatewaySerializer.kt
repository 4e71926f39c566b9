/*
 * Converts StripePaymentGateway to and from a structure with a single nullable Boolean element,
 * "enable", at index 0. It uses the same descriptor, serialize and deserialize pattern as the
 * AppConfig serializer.
 */
package app.browser

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import serial.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import serial.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object StripePaymentGatewaySerializer : GeneratedSerializer<StripePaymentGateway> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.web2native.StripePaymentGateway", this, 1)
            .apply {
                addElement("enable", true)
            }

    /**
     * The enable value is written even when null, with no check against a default.
     */
    override fun serialize(encoder: Encoder, value: StripePaymentGateway) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeNullableSerializableElement(
            descriptor,
            0,
            Boolean.serializer(),
            value.enable
        )
        compositeOutput.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Boolean.serializer().nullable)

    /**
     * A missing "enable" key leaves the value null. Any index other than 0 or DECODE_DONE throws
     * UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): StripePaymentGateway =
        decoder.decodeStructure(descriptor) {
            var enable: Boolean? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> enable = decodeNullableSerializableElement(
                        descriptor,
                        0,
                        Boolean.serializer(),
                        enable
                    )
                    else -> throw UnknownFieldException(index)
                }
            }
            StripePaymentGateway(enable)
        }
}
