// Stand-in name for Coil 2's coil.request.Options, the options a Mapper's map(data, options) receives.
package app.mapper

typealias MapperContext = coil.request.Options
