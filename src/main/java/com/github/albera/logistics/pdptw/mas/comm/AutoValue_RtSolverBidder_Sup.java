/*
 * Holds the three settings behind RtSolverBidder.Sup (objective function, realtime solver supplier
 * and bid function) as an immutable value. The constructor rejects null for each one, the getters
 * hand back the stored references, and equals and hashCode both use all three values, so two
 * instances with equal settings compare and hash alike.
 */
package com.github.albera.logistics.pdptw.mas.comm;

import com.github.albera.rinsim.central.rt.RealtimeSolver;
import com.github.albera.rinsim.pdptw.common.ObjectiveFunction;
import com.github.albera.rinsim.util.StochasticSupplier;

/**
 * AutoValue implementation of {@link com.github.albera.logistics.pdptw.mas.comm.RtSolverBidder.Sup}.
 */
final class AutoValue_RtSolverBidder_Sup extends RtSolverBidder.Sup {
  private final ObjectiveFunction objectiveFunction;
  private final StochasticSupplier<? extends RealtimeSolver> solverSupplier;
  private final RtSolverBidder.BidFunction bidFunction;

  AutoValue_RtSolverBidder_Sup(
      ObjectiveFunction objectiveFunction,
      StochasticSupplier<? extends RealtimeSolver> solverSupplier,
      RtSolverBidder.BidFunction bidFunction) {
    // Arguments are checked in declaration order, so a null throws naming the first bad one, and
    // the fields never hold null, which equals and hashCode rely on.
    if (objectiveFunction == null) {
      throw new NullPointerException("Null objectiveFunction");
    }
    this.objectiveFunction = objectiveFunction;
    if (solverSupplier == null) {
      throw new NullPointerException("Null solverSupplier");
    }
    this.solverSupplier = solverSupplier;
    if (bidFunction == null) {
      throw new NullPointerException("Null bidFunction");
    }
    this.bidFunction = bidFunction;
  }

  @Override
  ObjectiveFunction getObjectiveFunction() {
    return objectiveFunction;
  }

  @Override
  StochasticSupplier<? extends RealtimeSolver> getSolverSupplier() {
    return solverSupplier;
  }

  @Override
  RtSolverBidder.BidFunction getBidFunction() {
    return bidFunction;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any Sup through its getters, not only this class.
    if (o instanceof RtSolverBidder.Sup) {
      RtSolverBidder.Sup that = (RtSolverBidder.Sup) o;
      return (this.objectiveFunction.equals(that.getObjectiveFunction()))
           && (this.solverSupplier.equals(that.getSolverSupplier()))
           && (this.bidFunction.equals(that.getBidFunction()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before XOR-ing in each field hash, letting int overflow wrap, so field
    // order changes the result.
    int h = 1;
    h *= 1000003;
    h ^= objectiveFunction.hashCode();
    h *= 1000003;
    h ^= solverSupplier.hashCode();
    h *= 1000003;
    h ^= bidFunction.hashCode();
    return h;
  }
}
