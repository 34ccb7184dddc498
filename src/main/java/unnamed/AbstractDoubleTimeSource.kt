/*
 * Implements a TimeSource over a clock that reads as a Double. Subclasses supply rawValue in unit,
 * and markNow stores the current reading. A mark finds elapsed time by reading rawValue again and
 * converting the difference to a Duration. plus shifts a mark through its offset without taking a
 * new reading.
 */
package unnamed

import kotlin.SinceKotlin
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlin.time.toDuration

@ExperimentalTime
@SinceKotlin("1.3")
internal abstract class AbstractDoubleTimeSource constructor(unit: DurationUnit) :
    TimeSource {
    val unit: DurationUnit
    abstract val rawValue: Double
    override fun markNow(): TimeMark {
        // A zero offset makes elapsedNow equal to the plain difference in readings.
        return DoubleTimeMark(rawValue, this, Duration.ZERO)
    }

    private class DoubleTimeMark(
        private val startedAt: Double,
        private val timeSource: AbstractDoubleTimeSource,
        private val offset: Duration
    ) : TimeMark {
        override fun hasNotPassedNow(): Boolean {
            return super.hasNotPassedNow()
        }

        /**
         * startedAt and timeSource are kept, so the shifted mark still measures against the same
         * reading and clock.
         */
        override fun plus(duration: Duration): TimeMark {
            return DoubleTimeMark(
                startedAt,
                timeSource,
                offset + duration
            )
        }

        override fun minus(duration: Duration): TimeMark {
            return super.minus(duration)
        }

        override fun hasPassedNow(): Boolean {
            return super.hasPassedNow()
        }

        override fun elapsedNow(): Duration {
            // With unit MILLISECONDS, startedAt 100.0 and rawValue 350.5, diff is 250.5 ms. A mark
            // from plus(1.seconds) has a 1 s offset and returns -749.5 ms.
            val diff = (timeSource.rawValue - startedAt).toDuration(timeSource.unit)
            return diff - offset
        }
    }

    init {
        this.unit = unit
    }
}
