/*
 * Tests the search on small schedules, checking the final schedule and the costs the listener
 * reports at each step.
 */
package com.github.albera.opt.localsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class OptimizerTest {
  /**
   * Filled by the listener, one cost per improving step; JUnit gives each test a fresh instance,
   * so the list starts empty.
   */
  private final List<Double> costs = new ArrayList<>();

  /** Distance driven from 0 through the route's positions. */
  private static final RouteEvaluator<Void, Integer> LINE = (context, vehicle, route) -> {
    double distance = 0;
    int at = 0;
    for (int position : route) {
      distance += Math.abs(position - at);
      at = position;
    }
    return distance;
  };

  private ImmutableList<ImmutableList<Integer>> optimize(RouteEvaluator<Void, Integer> evaluator,
      ImmutableList<ImmutableList<Integer>> schedule) {
    return Optimizer.optimize(schedule, null, evaluator, (result, cost) -> costs.add(cost));
  }

  @Test
  public void reachesTheBestScheduleByFallingCosts() {
    // Starting at 6 plus 4, so 10, the cost falls in three steps to 4.
    assertEquals(ImmutableList.of(ImmutableList.of(), ImmutableList.of(1, 2, 3, 4)),
        optimize(LINE, ImmutableList.of(ImmutableList.of(3, 1, 2), ImmutableList.of(4))));
    assertEquals(ImmutableList.of(6.0, 5.0, 4.0), costs);
  }

  @Test
  public void movesEveryOccurrenceToTheCheaperVehicle() {
    // Only vehicle 0 pays, one per item.
    RouteEvaluator<Void, Integer> firstPays = (context, vehicle, route) ->
        vehicle == 0 ? route.size() : 0;
    assertEquals(ImmutableList.of(ImmutableList.of(), ImmutableList.of(1, 1)),
        optimize(firstPays, ImmutableList.of(ImmutableList.of(1, 1), ImmutableList.of())));
    // One swap moves both 1s, taking the cost from 2 to 0.
    assertEquals(ImmutableList.of(0.0), costs);
  }

  @Test
  public void returnsAScheduleThatNoSwapImproves() {
    ImmutableList<ImmutableList<Integer>> schedule =
        ImmutableList.of(ImmutableList.of(1, 2), ImmutableList.of());
    // Any schedule drives out to position 2, so cost 2 is least and no step is reported.
    assertSame(schedule, optimize(LINE, schedule));
    assertEquals(ImmutableList.of(), costs);
  }
}
