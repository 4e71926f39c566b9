// Stand-in for the override strategy of kotlin-reflect's DescriptorResolverUtils.resolveOverrides
// (kotlin.reflect.jvm.internal.impl.load.java.components): collects fake overrides, reporting those
// whose visibility cannot be inferred, and leaves declared static members without overridden ones.
package overrides

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.NonReportingOverrideStrategy
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter

class OverrideCollector(
    private val errorReporter: ErrorReporter,
    private val result: MutableSet<Any?>,
    private val isStaticContext: Boolean
) : NonReportingOverrideStrategy() {
    override fun addFakeOverride(fakeOverride: CallableMemberDescriptor) {
        OverridingUtil.resolveUnknownVisibilityForMember(fakeOverride) { errorReporter.reportCannotInferVisibility(it) }
        result.add(fakeOverride)
    }

    override fun conflict(fromSuper: CallableMemberDescriptor, fromCurrent: CallableMemberDescriptor) {}

    override fun setOverriddenDescriptors(member: CallableMemberDescriptor, overridden: Collection<CallableMemberDescriptor>) {
        if (isStaticContext && member.kind != CallableMemberDescriptor.Kind.FAKE_OVERRIDE) return
        super.setOverriddenDescriptors(member, overridden)
    }
}
