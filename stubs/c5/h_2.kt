// Stand-in for kotlin-reflect's Annotations under R8's name (c5.h_2).
package c5

interface h_2
