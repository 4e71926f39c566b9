// Stand-ins for kotlin-reflect descriptor types under R8's names (e5.*): property getter (K_2) and setter (J_2), both function descriptors, and two other descriptor kinds (d_2, T_2).
package e5

interface K_2 : b5.u_2
interface J_2 : b5.u_2
interface d_2
interface T_2
