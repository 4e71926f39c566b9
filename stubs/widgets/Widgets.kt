// Stand-ins for a Compose semantics action's captured onClick holder and a FocusRequesterModifierNode (invented names widgets.ActionHolder, widgets.FocusGroupNode), as WidgetActions' copies read them.
package widgets

import modifier.Node

class ActionHolder(val action: () -> Unit)

abstract class FocusGroupNode : Node()
