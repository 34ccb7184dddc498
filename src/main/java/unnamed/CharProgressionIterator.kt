/*
 * Steps through char codes as Ints from first toward last by step, and stops once the current
 * value equals last.
 */
package unnamed

import java.util.NoSuchElementException

/**
 * 按步长遍历字符区间的迭代器
 */
class CharProgressionIterator(
    first: Char,
    last: Char,
    step: Int
) : CharIterator() {

    private val last: Int = last.code
    val nextStep: Int = step
    private var nextAvailable: Boolean
    private var nextValue: Int

    init {
        // A positive step needs first <= last; zero or negative needs first >= last. For example,
        // 'c' down to 'a' with step -1 is non-empty.
        nextAvailable = if (nextStep > 0) {
            first.code <= last.code
        } else {
            first.code >= last.code
        }
        // 区间为空时从 last 开始，使 nextChar() 直接抛出 NoSuchElementException
        nextValue = if (!nextAvailable) last.code else first.code
    }

    override fun hasNext(): Boolean = nextAvailable

    override fun nextChar(): Char {
        val value = nextValue
        // Reaching last yields it once and clears the flag, so the next call throws. For example,
        // 'a'..'c' with step 1 yields a, b, c.
        if (value == last) {
            if (!nextAvailable) throw NoSuchElementException()
            nextAvailable = false
        } else {
            val next = value + nextStep
            nextValue = next
        }
        return value.toChar()
    }
}
