// Stand-in for an unidentified interface under R8's name (D3.a_2); no member of it is left.
package D3

interface a_2
