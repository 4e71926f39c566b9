// Stand-in name for okhttp3.HttpUrl as Coil 2's HttpUrlMapper maps it, with `source` for the url String it returns.
package app.mapper

typealias ImageSource = okhttp3.HttpUrl

val okhttp3.HttpUrl.source: String get() = toString() // HttpUrlMapper.map: data.toString()
