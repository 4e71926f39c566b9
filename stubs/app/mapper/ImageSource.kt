// Coil 2's HttpUrlMapper: an okhttp3.HttpUrl maps to its url String, read as `source`.
package app.mapper

val okhttp3.HttpUrl.source: String get() = toString() // HttpUrlMapper.map: data.toString()
