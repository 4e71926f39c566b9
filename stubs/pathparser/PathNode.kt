// Stand-in for androidx.core's PathParser.PathDataNode (androidx.core.graphics), whose constructors the
// library keeps package-private: one path command with its numbers. nodesToPath hands the commands on to
// the real PathParser, which builds the Path.
package pathparser

import android.graphics.Path
import androidx.core.graphics.PathParser

class PathNode(val type: Char, val params: FloatArray) {
    constructor(node: PathNode) : this(node.type, node.params.copyOf())

    companion object {
        fun nodesToPath(nodes: Array<PathNode>, path: Path) {
            val pathData = nodes.joinToString(" ") { node -> node.type + node.params.joinToString(",") }
            PathParser.nodesToPath(PathParser.createNodesFromPathData(pathData), path)
        }
    }
}
