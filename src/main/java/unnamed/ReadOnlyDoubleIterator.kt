/*
 * An Iterator of Double whose final next() passes through to nextDouble.
 */
package unnamed

internal abstract class ReadOnlyDoubleIterator : Iterator<Double> {
    abstract fun nextDouble(): Double

    public override final fun next(): Double {
        return nextDouble()
    }
}
