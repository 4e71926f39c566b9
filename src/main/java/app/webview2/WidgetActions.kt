/*
 * A single zero-argument function type dispatches on kind to thirteen unrelated actions. Each
 * branch casts owner to the type that branch expects, so a kind paired with the wrong owner fails
 * with ClassCastException. Kind 0 denies a pending geolocation prompt, and kinds 1, 7, 10, 11 and
 * the default branch update state on their owner and return Unit. Kinds 2 to 6 compute and return
 * a value, kind 8 runs an action and returns true, and kind 9 searches the node tree for a focus
 * target and returns whether focusing succeeded. The default branch flushes a DirtyTracker's
 * queued nodes and refreshes each affected node.
 */
package app.webview2

import builders.DescriptorBuilders
import collection.ItemVector
import descriptors.ContractSerializer
import descriptors.DescriptorKinds
import descriptors.SerialHolder
import focus.FocusOps
import focus.FocusPredicate
import focus.FocusTarget
import internals.SerialHelper
import lambdas.BuilderAction
import layout.MeasuredNode
import locals.DirtyTracker
import measure.SlotState
import measure.StateOwner
import modifier.Node
import node.CompatNode
import node.DelegateNode
import node.LayoutNodeBase
import node.NodeUtils
import platform.Locals
import scrolling.ScrollState
import scrolling.WrappedBehavior
import scrolling.Wrapper
import sources.Source
import tracking.PendingTarget
import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec
import values.ValueHolder
import values.ValueSource
import widgets.ActionHolder
import widgets.FocusGroupNode
import androidx.compose.ui.unit.Density
import kotlinx.serialization.PolymorphicSerializer
import androidx.compose.ui.modifier.ModifierLocal
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Because owner is typed Any, its type is checked only by the cast inside the chosen branch when
 * invoke runs.
 */
class WidgetActions(val kind: Int, val owner: Any) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val widget = owner as ChatWidget
                // Answers with allow false and retain false. If no prompt is pending, the safe
                // call does nothing.
                widget.geoCallback?.invoke(widget.geoOrigin, false, false)
                return Unit
            }
            1 -> {
                val currentState = owner as PendingTarget
                val counter = currentState.counter
                // The counter is bumped only when the target's revision equals the counter's
                // current value. For example, with revision 3 and counter 3 the counter becomes 4,
                // and a later call with revision 3 then sees 4 and changes nothing.
                if (currentState.revision == counter.get()) {
                    counter.set(counter.get() + 1)
                }
                return Unit
            }
            2 -> {
                val imv = owner as PolymorphicSerializer<*>
                // Builds a descriptor with the polymorphic kind and no type-parameter descriptors.
                // The builder step is delegated to BuilderAction kind 3, which receives this
                // serializer.
                val descriptor = DescriptorBuilders.build(
                    "kotlinx.serialization.Polymorphic",
                    DescriptorKinds.polymorphic,
                    arrayOf<SerialDescriptor>(),
                    BuilderAction(3, imv)
                )
                val context = imv.context
                // The returned serializer pairs the new descriptor with the owner's context.
                return ContractSerializer(descriptor, context)
            }
            3 -> {
                val imv = owner as SerialHolder
                return SerialHelper.resolve(imv, imv.parts)
            }
            4 -> {
                val imv = owner as ValueHolder
                return imv.current
            }
            5 -> {
                val widget = owner as ValueSource
                return widget.compute()
            }
            6 -> {
                val widget = owner as Source
                return Wrapper.wrap(widget.snapshot())
            }
            7 -> {
                val scrollState = owner as ScrollState
                val scroller = scrollState.scroller
                // The offset mirrors the scroller position, and Number.toLong drops any fraction,
                // so 12.7 becomes 12. With no scroller, the offset is reset to 0.
                scrollState.offset = if (scroller != null) (scroller.position.value as Number).toLong() else 0L
                return Unit
            }
            8 -> {
                val holder = owner as ActionHolder
                holder.action.invoke()
                // Reports true whatever the action did.
                return true
            }
            9 -> {
                // Finds the first focus target among the node's delegates or descendants.
                val widget: Node = owner as FocusGroupNode
                // The loop first works through the owner's own node and its delegate chains. When
                // that yields nothing, it falls through to a depth-first search of the node's
                // descendants.
                var bestFocusTarget: Node? = widget.node
                var stack: ItemVector? = null
                // visitedAny serves two purposes: it counts matching delegates, and it holds the
                // final result, where 1 means a focus call succeeded.
                var visitedAny: Int
                while (true) {
                    val predicate = FocusPredicate.instance
                    visitedAny = 0
                    if (bestFocusTarget == null) {
                        val root = widget.node
                        if (!root.attached) {
                            throw IllegalStateException("visitChildren called on an unattached node")
                        }
                        // Branches are popped from the end, so later-pushed nodes are visited
                        // first.
                        val branches = ItemVector(arrayOfNulls<Node>(16))
                        val firstChild = root.child
                        // With no direct child link, the root's children are pushed through
                        // NodeUtils.addChildren. Otherwise only the first child is pushed.
                        if (firstChild == null) {
                            NodeUtils.addChildren(branches, root)
                        } else {
                            branches.add(firstChild)
                        }
                        search@ while (branches.isNotEmpty()) {
                            val popped = branches.removeAt(branches.size - 1) as Node
                            // A popped node whose childKinds lacks bit 0x400 is not walked; only
                            // its children are pushed.
                            if ((popped.childKinds and 0x400) == 0) {
                                NodeUtils.addChildren(branches, popped)
                                continue
                            }
                            var candidate: Node? = popped
                            // Follows the child chain until it reaches a node whose kinds has bit
                            // 0x400.
                            while (candidate != null) {
                                if ((candidate.kinds and 0x400) != 0) {
                                    var pending: ItemVector? = null
                                    while (candidate != null) {
                                        // The first FocusTarget found ends the whole search. If
                                        // its state is active, it is focused directly; otherwise
                                        // findTarget searches from it with 7 and the predicate.
                                        if (candidate is FocusTarget) {
                                            visitedAny = if (candidate.focusState().active) {
                                                if (FocusOps.tryFocus(candidate)) 1 else 0
                                            } else {
                                                if (FocusOps.findTarget(candidate, 7, predicate)) 1 else 0
                                            }
                                            break@search
                                        }
                                        // Exactly one matching delegate replaces the candidate and
                                        // the walk continues from it. For example, with delegates
                                        // A (bit set), B (clear) and C (set), A is taken first,
                                        // then C makes the count 2. A and C are both pushed and
                                        // the candidate cleared, so pop yields C first.
                                        if ((candidate.kinds and 0x400) != 0 && candidate is DelegateNode) {
                                            var delegate = candidate.delegate
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.kinds and 0x400) != 0) {
                                                    if (++count == 1) {
                                                        candidate = delegate
                                                    } else {
                                                        if (pending == null) {
                                                            pending = ItemVector(arrayOfNulls<Node>(16))
                                                        }
                                                        if (candidate != null) {
                                                            pending.add(candidate)
                                                            candidate = null
                                                        }
                                                        pending.add(delegate)
                                                    }
                                                }
                                                delegate = delegate.child
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        // The walk continues from the pending stack and stops when
                                        // the pop yields null.
                                        candidate = NodeUtils.pop(pending)
                                    }
                                    // The chain was examined without finding a FocusTarget, so the
                                    // search moves on to the next branch.
                                    break
                                }
                                candidate = candidate.child
                            }
                        }
                        break
                    }
                    if (bestFocusTarget is FocusTarget) {
                        visitedAny = if (bestFocusTarget.focusState().active) {
                            if (FocusOps.tryFocus(bestFocusTarget)) 1 else 0
                        } else {
                            if (FocusOps.findTarget(bestFocusTarget, 7, predicate)) 1 else 0
                        }
                        break
                    }
                    if ((bestFocusTarget.kinds and 0x400) != 0 && bestFocusTarget is DelegateNode) {
                        var delegate = bestFocusTarget.delegate
                        while (delegate != null) {
                            if ((delegate.kinds and 0x400) != 0) {
                                if (++visitedAny == 1) {
                                    bestFocusTarget = delegate
                                } else {
                                    if (stack == null) {
                                        stack = ItemVector(arrayOfNulls<Node>(16))
                                    }
                                    if (bestFocusTarget != null) {
                                        stack.add(bestFocusTarget)
                                        bestFocusTarget = null
                                    }
                                    stack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (visitedAny == 1) {
                            continue
                        }
                    }
                    bestFocusTarget = NodeUtils.pop(stack)
                }
                return visitedAny != 0
            }
            10 -> {
                val local = Locals.metricsLocal
                val widget = owner as MeasuredNode
                // Reads the density provided at this node through metricsLocal. Each call builds a
                // new decay spec from the current value and replaces the slot content.
                val node = NodeUtils.currentValue(widget, local) as Density
                val element = SplineBasedFloatDecayAnimationSpec(node)
                val newElement = WrappedBehavior(element)
                widget.slot.content = newElement
                return Unit
            }
            11 -> {
                val interactionState = owner as StateOwner
                val document = interactionState.state()
                val gestureState = document.root
                val interactionSources = gestureState.children().size
                // For example, a stored childCount of 3 with 4 actual children marks every slot
                // dirty. A remeasure is requested only if one is not already pending.
                if (document.childCount != interactionSources) {
                    for (focusState in document.slots.values) {
                        (focusState as SlotState).dirty = true
                    }
                    if (!gestureState.layoutState.measurePending) {
                        LayoutNodeBase.requestRemeasure(gestureState, false, 7)
                    }
                }
                return Unit
            }
            else -> {
                val widget = owner as DirtyTracker
                var nodeIndex = 0
                // Cleared at the start of the flush.
                widget.invalidated = false
                val monitorLock = HashSet<CompatNode>()
                val layoutNodesList = widget.layoutNodes
                val nodesListSize = layoutNodesList.size
                val osnObserver = widget.layoutRecords
                // The layoutNodes and layoutRecords lists are read by the same index. The records
                // list must therefore be at least as long as the nodes list.
                if (nodesListSize > 0) {
                    val nodes = layoutNodesList.items
                    var childIndex = 0

                    do {
                        val node = nodes[childIndex] as LayoutNodeBase
                        val osnNode = osnObserver.items[childIndex] as ModifierLocal<*>
                        // For layout nodes, the head of the modifier chain is the node that gets
                        // collected, and only while it is attached.
                        val osnNodeInstance = node.chain.head as Node
                        if (osnNodeInstance.attached) {
                            DirtyTracker.collect(
                                osnNodeInstance,
                                osnNode,
                                monitorLock
                            )
                        }

                        childIndex++
                    } while (childIndex < nodesListSize)
                }

                // Both lists are cleared whether or not their nodes were attached, so detached
                // entries are dropped rather than kept for later.
                layoutNodesList.clear()
                osnObserver.clear()
                val sizeListSize = widget.nodes
                val sizeListNodeSize = sizeListSize.size
                val observer = widget.records
                // The second pair, nodes and records, follows the same index pairing, but here the
                // queued node itself is collected.
                if (sizeListNodeSize > 0) {
                    var nodes = sizeListSize.items
                    do {
                        val node = nodes[nodeIndex] as CompatNode
                        val osnNode = observer.items[nodeIndex] as ModifierLocal<*>
                        if (node.attached) {
                            DirtyTracker.collect(node, osnNode, monitorLock)
                        }

                        nodeIndex++
                    } while (nodeIndex < sizeListNodeSize)
                }

                sizeListSize.clear()
                observer.clear()
                // The set removes duplicates, so a node collected several times is refreshed once,
                // and only after both queues are cleared.
                for (node in monitorLock) {
                    node.refresh()
                }
                return Unit
            }
        }
    }
}
