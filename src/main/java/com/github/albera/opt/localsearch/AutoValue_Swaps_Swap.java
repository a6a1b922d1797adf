/*
 * Holds one Swap value (an item, a source row, a target row and a list of target indices) in final
 * fields, rejecting null references and giving value-based toString, equals and hashCode.
 */
package com.github.albera.opt.localsearch;

import it.unimi.dsi.fastutil.ints.IntList;

final class AutoValue_Swaps_Swap<T> extends Swaps.Swap<T> {

  private final T item;
  private final int fromRow;
  private final int toRow;
  private final IntList toIndices;

  AutoValue_Swaps_Swap(
      T item,
      int fromRow,
      int toRow,
      IntList toIndices) {
    // Only item and toIndices are checked; the two int rows accept any value, negatives included.
    if (item == null) {
      throw new NullPointerException("Null item");
    }
    this.item = item;
    this.fromRow = fromRow;
    this.toRow = toRow;
    if (toIndices == null) {
      throw new NullPointerException("Null toIndices");
    }
    this.toIndices = toIndices;
  }

  @Override
  T item() {
    return item;
  }

  @Override
  int fromRow() {
    return fromRow;
  }

  @Override
  int toRow() {
    return toRow;
  }

  @Override
  IntList toIndices() {
    return toIndices;
  }

  @Override
  public String toString() {
    return "Swap{"
        + "item=" + item + ", "
        + "fromRow=" + fromRow + ", "
        + "toRow=" + toRow + ", "
        + "toIndices=" + toIndices
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Swaps.Swap and reads the other side through its accessors, so a different
    // subclass with equal fields compares equal.
    if (o instanceof Swaps.Swap) {
      Swaps.Swap<?> that = (Swaps.Swap<?>) o;
      return item.equals(that.item())
          && fromRow == that.fromRow()
          && toRow == that.toRow()
          && toIndices.equals(that.toIndices());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplying by 1000003 before each XOR makes field order matter.
    int h = 1;
    h *= 1000003;
    h ^= item.hashCode();
    h *= 1000003;
    h ^= fromRow;
    h *= 1000003;
    h ^= toRow;
    h *= 1000003;
    h ^= toIndices.hashCode();
    return h;
  }

}
