// Stand-ins for kotlin-reflect descriptor types under R8's names (b5.*): FunctionDescriptor (u_2) and its CopyBuilder (t_2), the descriptor visitor (m_2), ClassDescriptor (e_2), PropertyDescriptor (N_2) and the other descriptor kinds.
package b5

interface DeclarationDescriptorView {
    /** getOriginal. */
    fun a(): Any?
}

interface u_2 : DeclarationDescriptorView

interface j_2 : u_2

interface e_2 : DeclarationDescriptorView {
    /** getTypeConstructor. */
    fun w(): R5.TypeConstructorView
}

interface N_2 : DeclarationDescriptorView {
    /** getDispatchReceiverParameter. */
    fun v(): Any?

    /** getExtensionReceiverParameter. */
    fun E(): Any?

    /** isVar. */
    fun B(): Boolean
}

interface U_2
interface V_2
interface o_2
interface z_2
interface K_2
interface F_2
interface A_2
interface k_2

interface t_2 {
    fun A(d: e5.d_2): t_2
    fun B(v: R5.v_2): t_2
    fun D(): t_2
    fun E(visibility: o_2): t_2
    fun I(name: A5.e_2): t_2
    fun M(): t_2
    fun N(): t_2
    fun Q(): t_2
    fun a(): u_2
    fun c(h: c5.h_2): t_2
    fun e(): t_2
    fun j(list: List<*>): t_2
    fun o(k: k_2): t_2
    fun t(): t_2
    fun v(z: z_2): t_2
    fun w(): t_2
    fun x(kind: Int): t_2
}

interface m_2 {
    fun C(d: e5.d_2, o: Any?): Any?
    fun F(u: U_2, o: Any?): Any?
    fun H(k: e5.K_2, o: Any?): Any
    fun K(j: e5.J_2, o: Any?): Any
    fun O(v: V_2, o: Any?): Any?
    fun P(t: e5.T_2, o: Any?): Any?
    fun d(j: j_2, o: Any?): Any
    fun g(f: F_2, o: Any?): Any?
    fun m(a: A_2?, o: Any?): Any?
    fun q(u: u_2, o: Any?): Any
    fun s(k: K_2, o: Any?): Any?
    fun y(descriptor: e_2, o: Any?): Any?
    fun z(descriptor: N_2, o: Any?): Any
}
