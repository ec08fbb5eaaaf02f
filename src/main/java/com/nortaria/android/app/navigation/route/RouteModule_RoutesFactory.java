/*
 * Exposes the module's routes() set for injection. Every get call invokes routes() again, and
 * Preconditions turns a null result into a NullPointerException instead of handing it on.
 */
package com.nortaria.android.app.navigation.route;

import com.nortaria.android.navigation.two.Route;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class RouteModule_RoutesFactory implements Factory<Set<Route<?>>> {
  private final RouteModule module;

  public RouteModule_RoutesFactory(RouteModule module) {
    this.module = module;
  }

  @Override
  public Set<Route<?>> get() {
    return routes(module);
  }

  public static RouteModule_RoutesFactory create(RouteModule module) {
    return new RouteModule_RoutesFactory(module);
  }

  public static Set<Route<?>> routes(RouteModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.routes());
  }
}
