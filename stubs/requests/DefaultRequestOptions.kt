// Stand-in name for Coil 2's DefaultRequestOptions (coil.request).
package requests

typealias DefaultRequestOptions = coil.request.DefaultRequestOptions
