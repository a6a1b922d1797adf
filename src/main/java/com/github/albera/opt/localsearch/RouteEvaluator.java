package com.github.albera.opt.localsearch;

import com.google.common.collect.ImmutableList;

/**
 * Evaluation function of a route.
 * @param <C> The type of the context object.
 * @param <T> The type of items that are optimized.
 */
public interface RouteEvaluator<C, T> {
  /**
   * Computes the 'cost' of a route. The meaning of cost depends on the usage
   * in order to minimize or maximize the route cost.
   * @param context An object that was passed to the {@link Optimizer}.
   * @param vehicle The index of the vehicle.
   * @param route The route that is to be evaluated.
   * @return A number representing the cost of <code>route</code>.
   */
  double computeCost(C context, int vehicle, ImmutableList<T> route);
}
