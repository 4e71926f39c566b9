// Stand-ins for play-services-clearcut's shaded protobuf pieces under R8's names: CodedOutputStream (s_2), ByteString (n_2), a message (i), its Schema (i0_2) and Internal's UTF-8 charset (G_2.a).
package com.google.android.gms.internal.clearcut

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.charset.Charset

object G_2 {
    @JvmField
    val a: Charset = Charsets.UTF_8
}

class n_2(@JvmField val bytes: ByteArray)

interface i

interface i0_2 {
    /** writeTo(message, writer). */
    fun f(message: i?, writer: Any?)
}

/** A protobuf field encoder over a byte stream. */
class s_2 {
    /** The writer wrapping this stream. */
    @JvmField
    var d: Any? = null

    private val bytes = ByteArrayOutputStream()
    private val out = DataOutputStream(bytes)

    fun toByteArray(): ByteArray = bytes.toByteArray()

    private fun varint(value: Long) {
        var v = value
        while (v and 0x7FL.inv() != 0L) {
            out.write(((v and 0x7F) or 0x80).toInt())
            v = v ushr 7
        }
        out.write(v.toInt())
    }

    /** writeTag. */
    fun R(index: Int, wireType: Int) = varint(((index shl 3) or wireType).toLong())

    fun J(index: Int, value: Long) { R(index, 0); varint(value) }

    fun Z(index: Int, value: Int) { R(index, 0); varint(value.toLong()) }

    fun c0(index: Int, value: Int) { R(index, 0); varint(value.toLong() and 0xFFFFFFFFL) }

    fun S(index: Int, value: Boolean) { R(index, 0); varint(if (value) 1 else 0) }

    fun a0(index: Int, value: Long) { R(index, 1); out.writeLong(java.lang.Long.reverseBytes(value)) }

    fun h0(index: Int, value: Int) { R(index, 5); out.writeInt(Integer.reverseBytes(value)) }

    fun M(index: Int, value: n_2) { R(index, 2); varint(value.bytes.size.toLong()); out.write(value.bytes) }

    fun L(index: Int, message: i?, schema: i0_2) {
        R(index, 2)
        val inner = s_2()
        schema.f(message, inner)
        val body = inner.toByteArray()
        varint(body.size.toLong())
        out.write(body)
    }
}
