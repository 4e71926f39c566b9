// Stand-in for kotlin-reflect's Name under R8's name (A5.e_2).
package A5

interface e_2
