package com.github.albera.opt.localsearch;

import com.google.common.collect.ImmutableList;

/**
 * Best-improvement local search over a schedule of routes, moving items by {@link Swaps.Swap}s.
 */
public final class Optimizer {

  private Optimizer() {}

  /**
   * Applies, step by step, the swap that lowers the schedule's cost the most, until none does.
   * Route {@code i} is vehicle {@code i}'s route; the schedule costs the sum of its routes.
   * @param schedule The routes, one a vehicle.
   * @param context The object handed to {@code evaluator}.
   * @param evaluator Costs a route.
   * @param listener Told of each improved schedule and its cost.
   * @param <C> The type of the context object.
   * @param <T> The type of items that are optimized.
   * @return The last schedule; {@code schedule} itself where no swap improves it.
   */
  public static <C, T> ImmutableList<ImmutableList<T>> optimize(
      ImmutableList<ImmutableList<T>> schedule, C context, RouteEvaluator<C, T> evaluator,
      ProgressListener<T> listener) {
    // Holds each route's current cost, so a swap is priced by costing again only the one or two
    // routes it changes.
    double[] costs = new double[schedule.size()];
    cost(schedule, context, evaluator, costs);
    while (true) {
      ImmutableList<ImmutableList<T>> best = null;
      double bestDelta = 0;
      for (Swaps.Swap<T> swap : Swaps.swaps(schedule)) {
        ImmutableList<ImmutableList<T>> next = Swaps.apply(schedule, swap);
        int from = swap.fromRow();
        int to = swap.toRow();
        double delta = evaluator.computeCost(context, from, next.get(from)) - costs[from];
        // A swap within one route changes only that route; costing it again here would count its
        // change twice.
        if (to != from) {
          delta += evaluator.computeCost(context, to, next.get(to)) - costs[to];
        }
        // Only a swap that strictly lowers the cost is taken, so a swap that keeps it, such as
        // putting an item back where it was, is never taken, and each step lowers the cost.
        if (delta < bestDelta) {
          best = next;
          bestDelta = delta;
        }
      }
      if (best == null) {
        return schedule;
      }
      schedule = best;
      // Refreshes every cached cost for the new schedule; the listener gets the new total.
      listener.notify(schedule, cost(schedule, context, evaluator, costs));
    }
  }

  /** Fills {@code costs} with each route's cost and returns their sum. */
  private static <C, T> double cost(ImmutableList<ImmutableList<T>> schedule, C context,
      RouteEvaluator<C, T> evaluator, double[] costs) {
    double sum = 0;
    for (int i = 0; i < schedule.size(); i++) {
      costs[i] = evaluator.computeCost(context, i, schedule.get(i));
      sum += costs[i];
    }
    return sum;
  }
}
