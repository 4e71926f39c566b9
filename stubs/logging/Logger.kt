// Stand-in name for Coil 2's Logger (coil.util), the likeliest owner of the copied global logger slot.
package logging

typealias Logger = coil.util.Logger
