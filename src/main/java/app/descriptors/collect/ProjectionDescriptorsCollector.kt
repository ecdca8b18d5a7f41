/*
 * Builds projection descriptors from the parent's options. DEFAULT mode gives a single entry
 * without nested classes, EXTENSION mode gives a single entry that includes them, and any other
 * mode gives an empty list.
 */
package app.descriptors.collect

import app.concurrency.CacheFactory
import scopes.CalculatedSet2

class ProjectionDescriptorsCollector(type: CacheFactory, options: ProjectionOptions) : CalculatedSet2(type, options) {

    override fun collect(): List<kotlin.reflect.jvm.internal.impl.descriptors.e_2> =
            when ((options as ProjectionOptions).mode) {
                Mode.DEFAULT -> listOf(ProjectionDescriptor.createDescriptors(options as ProjectionOptions, includeNestedClasses = false))
                Mode.EXTENSION -> listOf(ProjectionDescriptor.createDescriptors(options as ProjectionOptions, includeNestedClasses = true))
                else -> emptyList()
            }

}
