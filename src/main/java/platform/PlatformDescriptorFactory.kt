/*
 * Supplies a DefaultFactory whenever the base platform factory asks for one.
 */
package platform

import factory.Factory
import factoryimpl.DefaultFactory
import platformbase.BasePlatformFactory

open class PlatformDescriptorFactory : BasePlatformFactory() {
    override fun createFactory(): Factory {
        return DefaultFactory()
    }
}
