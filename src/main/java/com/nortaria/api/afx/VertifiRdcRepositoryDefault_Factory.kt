/*
 * Builds VertifiRdcRepositoryDefault for Dagger. The create method wraps a service provider, and
 * each call to get pulls a service from that provider and passes it to newInstance.
 */
package com.nortaria.api.afx

import dagger.internal.Factory
import javax.inject.Provider

class VertifiRdcRepositoryDefault_Factory(private val nortariaAfxServiceProvider: Provider<NortariaAfxService>) : Factory<VertifiRdcRepositoryDefault> {
    override fun get(): VertifiRdcRepositoryDefault {
        // Nothing is cached, so every get builds a new repository.
        return newInstance(nortariaAfxServiceProvider.get())
    }

    companion object {
        /**
         * JvmStatic lets Java callers use these companion methods as static methods.
         */
        @JvmStatic
        fun create(nortariaAfxServiceProvider: Provider<NortariaAfxService>): VertifiRdcRepositoryDefault_Factory {
            return VertifiRdcRepositoryDefault_Factory(nortariaAfxServiceProvider)
        }

        @JvmStatic
        fun newInstance(nortariaAfxService: NortariaAfxService): VertifiRdcRepositoryDefault {
            return VertifiRdcRepositoryDefault(nortariaAfxService)
        }
    }
}
