package com.github.albera.opt.localsearch;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.Multiset;
import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists and applies the swaps of a schedule: moves of every occurrence of one item from one route
 * into another route (or into the same route at other places).
 */
final class Swaps {

  private Swaps() {}

  /**
   * A swap takes every occurrence of {@link #item()} out of route {@link #fromRow()} and inserts
   * them into route {@link #toRow()} at {@link #toIndices()}, ascending, counted in that route as
   * it stands once the item is out.
   * @param <T> The type of items that are moved.
   */
  abstract static class Swap<T> {
    abstract T item();

    abstract int fromRow();

    abstract int toRow();

    abstract IntList toIndices();
  }

  static <T> Swap<T> swap(T item, int fromRow, int toRow, IntList toIndices) {
    return new AutoValue_Swaps_Swap<>(item, fromRow, toRow, toIndices);
  }

  /**
   * Lists every swap of every distinct item of every route into every route, at every ascending
   * combination of indices.
   */
  static <T> ImmutableList<Swap<T>> swaps(ImmutableList<ImmutableList<T>> schedule) {
    ImmutableList.Builder<Swap<T>> swaps = ImmutableList.builder();
    for (int from = 0; from < schedule.size(); from++) {
      for (Multiset.Entry<T> entry : ImmutableMultiset.copyOf(schedule.get(from)).entrySet()) {
        for (int to = 0; to < schedule.size(); to++) {
          // Indices count places in the target route with the item already out, so in the item's
          // own route its occurrences are left out; e.g. item 1 twice in [1,2,1] leaves size 1.
          int size = schedule.get(to).size() - (to == from ? entry.getCount() : 0);
          addSwaps(swaps, entry.getElement(), from, to, entry.getCount(), new IntArrayList(), 0,
              size);
        }
      }
    }
    return swaps.build();
  }

  private static <T> void addSwaps(ImmutableList.Builder<Swap<T>> swaps, T item, int from, int to,
      int count, IntArrayList indices, int min, int max) {
    if (indices.size() == count) {
      // Copied because indices is reused and changed as the recursion unwinds.
      swaps.add(swap(item, from, to, new IntArrayList(indices)));
      return;
    }
    // Each index runs from 0 to size inclusive, size meaning append.
    for (int i = min; i <= max; i++) {
      indices.add(i);
      // Recursing from i, not i + 1, lets occurrences share an index and sit side by side; two
      // occurrences into a one-item route give [0,0], [0,1] and [1,1].
      addSwaps(swaps, item, from, to, count, indices, i, max);
      indices.removeInt(indices.size() - 1);
    }
  }

  /** Returns the schedule that {@code swap} makes of {@code schedule}. */
  static <T> ImmutableList<ImmutableList<T>> apply(ImmutableList<ImmutableList<T>> schedule,
      Swap<T> swap) {
    List<ImmutableList<T>> routes = new ArrayList<>(schedule);
    List<T> from = new ArrayList<>(routes.get(swap.fromRow()));
    from.removeIf(swap.item()::equals);
    // Stored before the target route is read, so within one row the inserts go into the route with
    // the item out; e.g. 3 from [3,1,2] at [2] gives [1,2,3].
    routes.set(swap.fromRow(), ImmutableList.copyOf(from));
    List<T> to = new ArrayList<>(routes.get(swap.toRow()));
    // From the last index down, so that each insert leaves the earlier indices in place.
    for (int i = swap.toIndices().size() - 1; i >= 0; i--) {
      to.add(swap.toIndices().getInt(i), swap.item());
    }
    routes.set(swap.toRow(), ImmutableList.copyOf(to));
    return ImmutableList.copyOf(routes);
  }
}
