import com.github.albera.opt.localsearch.Optimizer;
import com.github.albera.opt.localsearch.RouteEvaluator;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableList;

/**
 * Optimizes the routes given as arguments, one a vehicle, each as comma-separated positions on a
 * line; a route costs the distance driven from the depot, at 0, through its positions in order.
 */
public final class Example {

  private Example() {}

  /**
   * Prints each improvement with its cost, then the final schedule and its cost.
   * @param args One route a vehicle, such as {@code 5,1,9}.
   */
  public static void main(String[] args) {
    ImmutableList.Builder<ImmutableList<Integer>> schedule = ImmutableList.builder();
    for (String arg : args) {
      ImmutableList.Builder<Integer> route = ImmutableList.builder();
      // Empty pieces are dropped, so an empty argument gives an empty route; pieces are not
      // trimmed, so "1, 2" makes Integer.valueOf throw.
      for (String position : Splitter.on(',').omitEmptyStrings().split(arg)) {
        route.add(Integer.valueOf(position));
      }
      schedule.add(route.build());
    }
    // Also scores the final result below; for example, route 5,1,9 costs 5 + 4 + 8 = 17.
    RouteEvaluator<Integer, Integer> distance = (depot, vehicle, route) -> {
      double driven = 0;
      int at = depot;
      for (int position : route) {
        driven += Math.abs(position - at);
        at = position;
      }
      return driven;
    };
    ImmutableList<ImmutableList<Integer>> result = Optimizer.optimize(schedule.build(), 0,
        distance, (routes, cost) -> System.out.println("improved: " + routes + " cost " + cost));
    double cost = 0;
    for (int i = 0; i < result.size(); i++) {
      // Vehicle i drives route i, as in the optimizer.
      cost += distance.computeCost(0, i, result.get(i));
    }
    System.out.println("final: " + result + " cost " + cost);
  }
}
