package com.github.albera.opt.localsearch;

import com.google.common.collect.ImmutableList;

/**
 * Listener interface for getting notified of {@link Optimizer} progress.
 * @param <T> The type of items that are optimized.
 */
public interface ProgressListener<T> {
  /**
   * Invoked whenever the optimizer has a new improved solution.
   * @param result The current solution.
   * @param bestCost The cost of the current solution.
   */
  void notify(ImmutableList<ImmutableList<T>> result, double bestCost);
}
