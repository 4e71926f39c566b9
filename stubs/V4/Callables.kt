// Stand-ins for kotlin-reflect's KDeclarationContainerImpl (F_2), KFunctionImpl (H_2), KMutableProperty0/1/2Impl (J_2, L_2, N_2) and KProperty0/1/2Impl (a0_2, d0_2, g0_2) under R8's names.
package V4

open class F_2

class H_2(@JvmField val container: F_2, @JvmField val descriptor: b5.u_2)

class J_2(@JvmField val container: F_2, @JvmField val descriptor: b5.N_2)
class L_2(@JvmField val container: F_2, @JvmField val descriptor: b5.N_2)
class N_2(@JvmField val container: F_2, @JvmField val descriptor: b5.N_2)
class a0_2(@JvmField val container: F_2, @JvmField val descriptor: b5.N_2)
class d0_2(@JvmField val container: F_2, @JvmField val descriptor: b5.N_2)
class g0_2(@JvmField val container: F_2, @JvmField val descriptor: b5.N_2)
