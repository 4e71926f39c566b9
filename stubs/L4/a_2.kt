// Stand-in for kotlin-reflect's KotlinReflectionInternalError under R8's name (L4.a_2).
package L4

class a_2(message: String, kind: Int) : Error(message)
