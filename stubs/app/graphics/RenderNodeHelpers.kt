// Stand-ins for Compose ui-graphics' internal RenderNode helpers for API 21, 24 and 28 (discardDisplayList, ambient and spot shadow colours), handing on to the node.
package app.graphics

import android.view.RenderNode

object RenderNodeApi21 {
    fun discardDisplayList(node: RenderNode) = node.destroyDisplayListData()
}

object RenderNodeApi24 {
    fun discardDisplayList(node: RenderNode) = node.discardDisplayList()
}

object ShadowColorApi28 {
    fun getAmbientShadowColor(node: RenderNode): Int = node.ambientShadowColor
    fun setAmbientShadowColor(node: RenderNode, color: Int) { node.setAmbientShadowColor(color) }
    fun getSpotShadowColor(node: RenderNode): Int = node.spotShadowColor
    fun setSpotShadowColor(node: RenderNode, color: Int) { node.setSpotShadowColor(color) }
}
