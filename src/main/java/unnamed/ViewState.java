/*
 * Holds a mutable set of view fields (index, label, total, a source ItemRecord, level, visible,
 * capacity, enabled, offset and a running flag) behind getters and setters. Every method except
 * setVisible reads System.currentTimeMillis() before and after its work. If the difference exceeds
 * a fixed constant, the method prints that difference followed by text from StringDecoder.decode.
 * equals and hashCode cover the same ten fields and read them through the getters, so each
 * comparison or hash also runs the timing in those getters. Only running is volatile; the rest are
 * plain fields with no synchronization, so threads sharing one instance must order their access
 * themselves.
 */
package unnamed;

public class ViewState {
    private int index;
    private String label;
    private long total;
    /**
     * source takes part in equals, hashCode and toString, so ItemRecord's own equals and hashCode
     * decide whether two states match; null is equal only to null.
     */
    private ItemRecord source;
    private int level;
    private boolean visible;
    private int capacity;
    private boolean enabled;
    private long offset;
    /**
     * Only this field is volatile, so a write by setRunning is visible to a later isRunning on
     * another thread; the other fields have no such guarantee.
     */
    private volatile boolean running;

    // Every method times itself and prints the elapsed time if it exceeds the threshold.
    public void setIndex(final int index) {
        // start and elapsed are wall-clock milliseconds, so a clock adjustment between the two
        // reads can make elapsed negative or unexpectedly large.
        final long start = System.currentTimeMillis();
        this.index = index;
        final long elapsed = System.currentTimeMillis() - start;
        // The print runs only when elapsed is strictly greater than this constant. The same
        // comparison and constant are copied into each timed method, so changing the limit means
        // changing every copy.
        if (elapsed > 1713957208733L) {
            // The printed line is the elapsed count directly followed by whatever
            // StringDecoder.decode returns for these two arguments.
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public boolean isRunning() {
        final long start = System.currentTimeMillis();
        // The volatile field is read once into a local before the second clock read, so the value
        // returned is the one read here even if another thread changes running during the timing.
        final boolean running = this.running;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return running;
    }

    public void setLabel(final String label) {
        final long start = System.currentTimeMillis();
        this.label = label;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void setEnabled(final boolean enabled) {
        final long start = System.currentTimeMillis();
        this.enabled = enabled;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Compares the primitive fields first, then label, then source, and returns at the first
     * mismatch; each early return repeats the timing check, so every exit path is measured.
     */
    @Override
    public boolean equals(final Object o) {
        final long start = System.currentTimeMillis();
        if (o == this) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957208733L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return true;
        }
        if (!(o instanceof ViewState)) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957208733L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        final ViewState viewState = (ViewState)o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // to require its own type makes equality fail in both directions instead of only one.
        if (!viewState.canEqual(this)) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957208733L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        // Primitives compare with !=; for two states that differ only in index, say 3 and 4, every
        // earlier check passes and the method returns false at the index check.
        if (this.getOffset() != viewState.getOffset()) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957208733L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        if (this.getTotal() != viewState.getTotal()) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957208733L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        if (this.getCapacity() != viewState.getCapacity()) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957208733L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        if (this.getLevel() != viewState.getLevel()) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957208733L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        // Each side is read through isRunning, so the two volatile reads happen at slightly
        // different moments and can see a change made in between.
        if (this.isRunning() != viewState.isRunning()) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957208733L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        if (this.isEnabled() != viewState.isEnabled()) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957208733L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        if (this.isVisible() != viewState.isVisible()) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957208733L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        if (this.getIndex() != viewState.getIndex()) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957208733L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        final String label = this.getLabel();
        final String label2 = viewState.getLabel();
        // A null label equals only a null label; otherwise String.equals decides, so differences
        // in case or whitespace count as a mismatch.
        if (label == null ? label2 != null : !label.equals(label2)) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957208733L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        final ItemRecord source = this.getSource();
        final ItemRecord source2 = viewState.getSource();
        // Same null rule as label, with ItemRecord.equals deciding every non-null pair.
        if (source == null ? source2 != null : !source.equals(source2)) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957208733L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    /**
     * Folds the same ten fields that equals compares, using multiplier 59, so states that are
     * equal under equals produce the same hash.
     */
    @Override
    public int hashCode() {
        final long start = System.currentTimeMillis();
        final long offset = this.getOffset();
        final long total = this.getTotal();
        // Each long is folded to an int by XORing its high and low halves: offset 4294967301
        // (2^32+5) gives offset ^ (offset >>> 32) = 4294967300, which casts to 4. Booleans add 79
        // for true and 97 for false; the visible term is written inverted but keeps that mapping.
        // The first term adds 59, as if starting from 1*59, and int multiplication wraps on
        // overflow without error.
        final int n = ((((((((int)(offset ^ offset >>> 32) + 59) * 59 + (int)(total >>> 32 ^ total)) * 59 + this.getCapacity()) * 59
                + this.getLevel()) * 59 + (this.isRunning() ? 79 : 97)) * 59 + (this.isEnabled() ? 79 : 97)) * 59 + (!this.isVisible() ? 97 : 79))
                * 59 + this.getIndex();
        final String label = this.getLabel();
        // A null label or source adds 43 instead of calling hashCode, which keeps the hash
        // consistent with equals treating two nulls as equal.
        final int n2 = n * 59 + (label == null ? 43 : label.hashCode());
        final ItemRecord source = this.getSource();
        final int n3 = n2 * 59 + (source != null ? source.hashCode() : 43);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return n3;
    }

    public boolean isEnabled() {
        final long start = System.currentTimeMillis();
        final boolean enabled = this.enabled;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return enabled;
    }

    public long getOffset() {
        final long start = System.currentTimeMillis();
        final long offset = this.offset;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return offset;
    }

    /**
     * setView and setVisible both write the visible field; setView does it inside the timing check
     * and setVisible without it.
     */
    public void setView(final boolean visible) {
        final long start = System.currentTimeMillis();
        this.visible = visible;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public int getCapacity() {
        final long start = System.currentTimeMillis();
        final int capacity = this.capacity;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return capacity;
    }

    public long getTotal() {
        final long start = System.currentTimeMillis();
        final long total = this.total;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return total;
    }

    public void setSource(final ItemRecord source) {
        final long start = System.currentTimeMillis();
        this.source = source;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public int getIndex() {
        final long start = System.currentTimeMillis();
        final int index = this.index;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return index;
    }

    public void setCapacity(final int capacity) {
        final long start = System.currentTimeMillis();
        this.capacity = capacity;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void setLevel(final int level) {
        final long start = System.currentTimeMillis();
        this.level = level;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public boolean isVisible() {
        final long start = System.currentTimeMillis();
        final boolean visible = this.visible;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return visible;
    }

    public void setRunning(final boolean running) {
        final long start = System.currentTimeMillis();
        this.running = running;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public ItemRecord getSource() {
        final long start = System.currentTimeMillis();
        final ItemRecord source = this.source;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return source;
    }

    public String getLabel() {
        final long start = System.currentTimeMillis();
        final String label = this.label;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return label;
    }

    /**
     * Returns true for any ViewState, including subclasses, and false for null; equals calls it on
     * the other object rather than on this one.
     */
    public boolean canEqual(final Object o) {
        final long start = System.currentTimeMillis();
        final boolean instance = o instanceof ViewState;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return instance;
    }

    public void setOffset(final long offset) {
        final long start = System.currentTimeMillis();
        this.offset = offset;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public int getLevel() {
        final long start = System.currentTimeMillis();
        final int level = this.level;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return level;
    }

    /**
     * total and offset are longs that equals compares exactly, while hashCode folds each into an
     * int, so different values can share a hash.
     */
    public void setTotal(final long total) {
        final long start = System.currentTimeMillis();
        this.total = total;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public String toString() {
        final long start = System.currentTimeMillis();
        // Joins decoded pieces between the field values in this order: offset, total, capacity,
        // level, label, source, running, enabled, visible, index. String concatenation turns a
        // null label or source into the text null, and a non-null source contributes its own
        // toString.
        final String s = StringDecoder.decode(new byte[0], new byte[0]) + this.getOffset() + StringDecoder.decode(new byte[0], new byte[0]) + this.getTotal() + StringDecoder.decode(new byte[0], new byte[0]) + this.getCapacity() + StringDecoder.decode(new byte[0], new byte[0]) + this.getLevel() + StringDecoder.decode(new byte[0], new byte[0]) + this.getLabel() + StringDecoder.decode(new byte[0], new byte[0]) + this.getSource() + StringDecoder.decode(new byte[0], new byte[0]) + this.isRunning() + StringDecoder.decode(new byte[0], new byte[0]) + this.isEnabled() + StringDecoder.decode(new byte[0], new byte[0]) + this.isVisible() + StringDecoder.decode(new byte[0], new byte[0]) + this.getIndex() + StringDecoder.decode(new byte[0], new byte[0]);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1713957208733L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return s;
    }

    /**
     * Unlike every other method here, this setter skips the timing and the print; it writes the
     * same field that setView writes.
     */
    public void setVisible(final boolean visible) {
        this.visible = visible;
    }
}
