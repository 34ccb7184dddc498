/*
 * Holds a mutable set of view values (ints, strings, flags, an Android Context, a listener, a
 * CardState, an AdLoadController2 and a nested Snapshot) behind plain getters and setters, with
 * value-based equals, hashCode, toString and a shallow copy. Every method wraps its work in two
 * System.currentTimeMillis reads and prints the difference plus a decoded suffix only when it
 * exceeds a fixed threshold, so the wrapper never changes what is stored or returned. equals and
 * hashCode read fields through the getters and fold in the nested Snapshot's own equality and
 * hash, so changing a Snapshot also changes the result for every state holding it.
 * Snapshot.increment is the only synchronized method.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * No constructor is declared, so a new instance starts with Java defaults (0, false, null) until
 * setters fill it; copy() builds its result the same way, through the implicit no-argument
 * constructor and the setters.
 */
public class ViewState2 {
    /**
     * Compared first in equals and used to seed the hash as (index + 59).
     */
    private int index;
    private String name;
    private String title;
    @Nullable
    private BidEventListener options;

    /**
     * Held by strong reference and shared, not duplicated, by copy(); equals compares it through
     * Context.equals.
     */
    private Context context;
    /**
     * Compared with CardState.equals in equals and hashed with CardState.hashCode, so those two
     * methods on CardState decide whether two states match on this field.
     */
    private CardState holder;

    /**
     * One of the nullable string fields; a null here equals only a null on the other side, and a
     * null adds 43 to the hash.
     */
    private String description;
    private int level;
    /**
     * Like description, compared by String.equals with null matching only null.
     */
    private String label;
    /**
     * Boolean flag that hashCode turns into 79 when true and 97 when false.
     */
    private boolean locked;

    /**
     * Folded into equals and hashCode between the locked and active flags, in the same position in
     * both methods.
     */
    private int revision;
    private String key;
    private boolean active;
    /**
     * Plain int with no range limits; any value, negative included, enters equality and the hash
     * unchanged.
     */
    private int count;

    /**
     * First object field in hashCode and toString, though equals reaches it only after all six
     * primitive comparisons have passed.
     */
    private AdLoadController2 delegate;

    /**
     * Compared with Snapshot.equals, so two states whose distinct Snapshot objects hold equal
     * values still compare equal; because copy() shares this reference, an increment through one
     * state is seen by its copy too.
     */
    private Snapshot snapshot;


    /**
     * Reads the field between two clock samples; the print branch only fires past the threshold
     * and does not alter the returned value.
     */
    public String getDescription() {
        long start = System.currentTimeMillis();
        String value = description;
        long end = System.currentTimeMillis();
        // The decoded suffix is built only inside the branch, so the usual path costs two clock
        // reads and one comparison; output goes to System.out.
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores the reference as given with no null check; a null context later makes equals require
     * the other side's context to be null as well.
     */
    public void setContext(Context context) {
        long start = System.currentTimeMillis();
        this.context = context;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored int exactly as last set; equals and hashCode call this getter rather than
     * reading the field.
     */
    public int getCount() {
        long start = System.currentTimeMillis();
        int value = count;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * No validation: any int is accepted and becomes part of equality and the hash.
     */
    public void setCount(int count) {
        long start = System.currentTimeMillis();
        this.count = count;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts null; the hash then uses 43 for this slot.
     */
    public void setHolder(CardState holder) {
        long start = System.currentTimeMillis();
        this.holder = holder;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOptions(@Nullable BidEventListener options) {
        long start = System.currentTimeMillis();
        this.options = options;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Changing this flag after the instance is placed in a hash-based collection changes its hash
     * code, since hashCode reads it.
     */
    public void setActive(boolean active) {
        long start = System.currentTimeMillis();
        this.active = active;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * hashCode maps the value read here to 79 for true and 97 for false.
     */
    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean value = active;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses the canEqual pattern: identity short-circuits to true, a value that is not a ViewState2
     * gives false, and other.canEqual(this) lets a subclass that overrides canEqual refuse
     * equality so the relation stays symmetric. The six primitive fields are compared first
     * (index, level, locked, revision, active, count), then each object field, with null equal
     * only to null, ending with snapshot, whose result is returned directly.
     */
    @Override
    public boolean equals(Object o) {
        long start = System.currentTimeMillis();
        if (o == this) {
            long end = System.currentTimeMillis();
            if (end - start > 1713957208704L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false on this branch.
        if (!(o instanceof ViewState2)) {
            long end = System.currentTimeMillis();
            if (end - start > 1713957208704L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final ViewState2 other = (ViewState2) o;
        // Asks the other object, not this one, so a subclass that narrows canEqual can reject a
        // plain ViewState2 even when every field matches.
        if (!other.canEqual((Object) this)) {
            long end = System.currentTimeMillis();
            if (end - start > 1713957208704L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Each early return repeats the timing check before leaving, so every exit path goes
        // through the same elapsed-time print.
        if (this.getIndex() != other.getIndex()) {
            long end = System.currentTimeMillis();
            if (end - start > 1713957208704L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            long end = System.currentTimeMillis();
            if (end - start > 1713957208704L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isLocked() != other.isLocked()) {
            long end = System.currentTimeMillis();
            if (end - start > 1713957208704L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getRevision() != other.getRevision()) {
            long end = System.currentTimeMillis();
            if (end - start > 1713957208704L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isActive() != other.isActive()) {
            long end = System.currentTimeMillis();
            if (end - start > 1713957208704L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCount() != other.getCount()) {
            long end = System.currentTimeMillis();
            if (end - start > 1713957208704L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Fields are read through getters, so a subclass that overrides a getter changes what
        // equality sees for that field.
        final Object this$delegate = this.getDelegate();
        final Object other$delegate = other.getDelegate();
        // Labeled block: break skips the failure tail when both values are null or this value
        // equals the other; falling out of the if-chain means a mismatch and returns false.
        delegateCheck:
        {
            // A null on this side matches only a null on the other; a non-null other value with
            // null here falls through to the return false below.
            if (this$delegate == null) {
                if (other$delegate == null) {
                    break delegateCheck;
                }
            } else if (this$delegate.equals(other$delegate)) {
                break delegateCheck;
            }
            long end = System.currentTimeMillis();
            if (end - start > 1713957208704L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Same null-safe pattern as the delegate block, applied to name through String.equals.
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        nameCheck:
        {
            if (this$name == null) {
                if (other$name == null) {
                    break nameCheck;
                }
            } else if (this$name.equals(other$name)) {
                break nameCheck;
            }
            long end = System.currentTimeMillis();
            if (end - start > 1713957208704L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        titleCheck:
        {
            if (this$title == null) {
                if (other$title == null) {
                    break titleCheck;
                }
            } else if (this$title.equals(other$title)) {
                break titleCheck;
            }
            long end = System.currentTimeMillis();
            if (end - start > 1713957208704L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The listener is compared with its own equals, so whether two states match on options
        // depends on BidEventListener's equality.
        final Object this$options = this.getOptions();
        final Object other$options = other.getOptions();
        optionsCheck:
        {
            if (this$options == null) {
                if (other$options == null) {
                    break optionsCheck;
                }
            } else if (this$options.equals(other$options)) {
                break optionsCheck;
            }
            long end = System.currentTimeMillis();
            if (end - start > 1713957208704L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Context comparison uses Context.equals on the instance held by this side.
        final Object this$context = this.getContext();
        final Object other$context = other.getContext();
        contextCheck:
        {
            if (this$context == null) {
                if (other$context == null) {
                    break contextCheck;
                }
            } else if (this$context.equals(other$context)) {
                break contextCheck;
            }
            long end = System.currentTimeMillis();
            if (end - start > 1713957208704L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // CardState comparison uses CardState.equals, so two distinct holder objects can match if
        // that method says so.
        final Object this$holder = this.getHolder();
        final Object other$holder = other.getHolder();
        holderCheck:
        {
            if (this$holder == null) {
                if (other$holder == null) {
                    break holderCheck;
                }
            } else if (this$holder.equals(other$holder)) {
                break holderCheck;
            }
            long end = System.currentTimeMillis();
            if (end - start > 1713957208704L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // description, label and key below follow the same null-safe String comparison as name.
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        descriptionCheck:
        {
            if (this$description == null) {
                if (other$description == null) {
                    break descriptionCheck;
                }
            } else if (this$description.equals(other$description)) {
                break descriptionCheck;
            }
            long end = System.currentTimeMillis();
            if (end - start > 1713957208704L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$label = this.getLabel();
        final Object other$label = other.getLabel();
        labelCheck:
        {
            if (this$label == null) {
                if (other$label == null) {
                    break labelCheck;
                }
            } else if (this$label.equals(other$label)) {
                break labelCheck;
            }
            long end = System.currentTimeMillis();
            if (end - start > 1713957208704L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$key = this.getKey();
        final Object other$key = other.getKey();
        keyCheck:
        {
            if (this$key == null) {
                if (other$key == null) {
                    break keyCheck;
                }
            } else if (this$key.equals(other$key)) {
                break keyCheck;
            }
            long end = System.currentTimeMillis();
            if (end - start > 1713957208704L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Snapshot is the last field and has no labeled block: its comparison decides the final
        // true or false directly.
        final Object this$snapshot = this.getSnapshot();
        final Object other$snapshot = other.getSnapshot();
        if (this$snapshot == null) {
            if (other$snapshot == null) {
                long end = System.currentTimeMillis();
                if (end - start > 1713957208704L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else if (this$snapshot.equals(other$snapshot)) {
            long end = System.currentTimeMillis();
            if (end - start > 1713957208704L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Reached when exactly one snapshot is null or the two Snapshot values differ.
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the stored reference itself; callers receive the same Context object that equals and
     * copy() use.
     */
    public Context getContext() {
        long start = System.currentTimeMillis();
        Context value = context;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Hashes the same sixteen fields that equals compares, so equal states give equal hashes.
     * Starts from 59 + index; each later field multiplies the running value by 59 and adds its
     * term, with booleans adding 79 or 97 and null objects adding 43. Example: index 1, level 2,
     * locked false gives (1 + 59) * 59 + 2 = 3542, then 3542 * 59 + 97 = 209075 before revision is
     * folded in. int arithmetic wraps silently on overflow, which does not affect hash use.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        // The trailing * 59 makes room for the delegate term, which is why the next line adds the
        // delegate hash without multiplying again.
        final int primitivesHash = ((((((this.getIndex() + 59) * 59 + this.getLevel()) * 59 + (this.isLocked() ? 79 : 97)) * 59 + this.getRevision()) * 59 + (this.isActive() ? 79 : 97)) * 59 + this.getCount()) * 59;
        final Object $delegate = this.getDelegate();
        // A null delegate contributes 43; otherwise AdLoadController2.hashCode is added.
        final int withDelegate = primitivesHash + (($delegate == null) ? 43 : $delegate.hashCode());
        final Object $name = this.getName();
        final int withName = withDelegate * 59 + (($name == null) ? 43 : $name.hashCode());
        final Object $title = this.getTitle();
        final int withTitle = withName * 59 + (($title == null) ? 43 : $title.hashCode());
        final Object $options = this.getOptions();
        final int withOptions = withTitle * 59 + (($options == null) ? 43 : $options.hashCode());
        final Object $context = this.getContext();
        // Context's own hashCode is used, matching the Context.equals comparison in equals.
        final int withContext = withOptions * 59 + (($context == null) ? 43 : $context.hashCode());
        final Object $holder = this.getHolder();
        final int withHolder = withContext * 59 + (($holder == null) ? 43 : $holder.hashCode());
        final Object $description = this.getDescription();
        final int withDescription = withHolder * 59 + (($description == null) ? 43 : $description.hashCode());
        final Object $label = this.getLabel();
        final int withLabel = withDescription * 59 + (($label == null) ? 43 : $label.hashCode());
        final Object $key = this.getKey();
        final int withKey = withLabel * 59 + (($key == null) ? 43 : $key.hashCode());
        final Object $snapshot = this.getSnapshot();
        // Snapshot.hashCode includes its counter, so Snapshot.increment on a shared snapshot
        // changes this state's hash as well.
        final int hash = withKey * 59 + (($snapshot == null) ? 43 : $snapshot.hashCode());
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hash;
    }

    /**
     * May return null when no listener was set; nothing here supplies a default.
     */
    @Nullable
    public BidEventListener getOptions() {
        long start = System.currentTimeMillis();
        BidEventListener value = options;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored name, possibly null, which equals and toString both tolerate.
     */
    public String getName() {
        long start = System.currentTimeMillis();
        String value = name;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Stores any int; the value seeds hashCode as (index + 59).
     */
    public void setIndex(int index) {
        long start = System.currentTimeMillis();
        this.index = index;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the reference; several states may share one Snapshot (copy() produces such sharing),
     * so changes made through one are visible through all.
     */
    public void setSnapshot(Snapshot snapshot) {
        long start = System.currentTimeMillis();
        this.snapshot = snapshot;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any int is accepted; equality and the hash both read it through getRevision.
     */
    public void setRevision(int revision) {
        long start = System.currentTimeMillis();
        this.revision = revision;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null is accepted and is then equal only to another null key.
     */
    public void setKey(String key) {
        long start = System.currentTimeMillis();
        this.key = key;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the reference without copying or checking it; equals and hashCode then defer to
     * AdLoadController2's equals and hashCode for this field.
     */
    public void setDelegate(AdLoadController2 delegate) {
        long start = System.currentTimeMillis();
        this.delegate = delegate;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored reference; copy() passes this same reference to the new instance.
     */
    public AdLoadController2 getDelegate() {
        long start = System.currentTimeMillis();
        AdLoadController2 value = delegate;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Builds a new instance through the setters, so each assignment also runs that setter's timing
     * wrapper. The copy is shallow: context, delegate, holder, options and snapshot refer to the
     * same objects in both instances.
     */
    public ViewState2 copy() {
        long start = System.currentTimeMillis();
        final ViewState2 state = new ViewState2();
        state.setDelegate(this.delegate);
        state.setIndex(this.index);
        state.setName(this.name);
        state.setTitle(this.title);
        state.setOptions(this.options);
        state.setContext(this.context);
        state.setHolder(this.holder);
        state.setDescription(this.description);
        state.setLevel(this.level);
        state.setLabel(this.label);
        state.setLocked(this.locked);
        state.setKey(this.key);
        state.setActive(this.active);
        state.setCount(this.count);
        // The Snapshot reference is shared, not cloned; an increment through either instance's
        // snapshot is seen by both and changes both hash codes.
        state.setSnapshot(this.snapshot);
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    /**
     * Returns the stored CardState reference, possibly null.
     */
    public CardState getHolder() {
        long start = System.currentTimeMillis();
        CardState value = holder;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the label as stored; null is a valid value.
     */
    public String getLabel() {
        long start = System.currentTimeMillis();
        String value = label;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Second primitive in both equals and the hash chain, right after index.
     */
    public int getLevel() {
        long start = System.currentTimeMillis();
        int value = level;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Null is accepted; hashCode then adds 43 for this slot.
     */
    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null is accepted; getDescription then returns null and toString prints the text null.
     */
    public void setDescription(String description) {
        long start = System.currentTimeMillis();
        this.description = description;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Flips the value whose hash term is 79 for true or 97 for false.
     */
    public void setLocked(boolean locked) {
        long start = System.currentTimeMillis();
        this.locked = locked;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored int; equals compares it before any other field.
     */
    public int getIndex() {
        long start = System.currentTimeMillis();
        int value = index;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Null is accepted and then equals only another null name.
     */
    public void setName(String name) {
        long start = System.currentTimeMillis();
        this.name = name;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live Snapshot, not a copy; a caller that increments it changes equality and
     * hashing for every state sharing it.
     */
    public Snapshot getSnapshot() {
        long start = System.currentTimeMillis();
        Snapshot value = snapshot;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Third primitive compared in equals, after index and level.
     */
    public boolean isLocked() {
        long start = System.currentTimeMillis();
        boolean value = locked;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored title, possibly null.
     */
    public String getTitle() {
        long start = System.currentTimeMillis();
        String value = title;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Read by equals and hashCode; toString prints it after key.
     */
    public int getRevision() {
        long start = System.currentTimeMillis();
        int value = revision;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Public so equals can ask the other object whether it accepts this one; a subclass adding
     * fields would override it to require its own type, making equality between the base class and
     * the subclass false in both directions.
     */
    public boolean canEqual(Object o) {
        long start = System.currentTimeMillis();
        boolean result = o instanceof ViewState2;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null is accepted; equality then requires the other title to be null too.
     */
    public void setTitle(String title) {
        long start = System.currentTimeMillis();
        this.title = title;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored key; equals and toString read it through this getter.
     */
    public String getKey() {
        long start = System.currentTimeMillis();
        String value = key;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Any int is accepted and enters the hash right after index.
     */
    public void setLevel(int level) {
        long start = System.currentTimeMillis();
        this.level = level;
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Joins decoded fragments with each field read through its getter, in the order delegate,
     * index, name, title, options, context, holder, description, level, label, locked, key,
     * revision, active, count, snapshot; null fields appear as the text null through string
     * concatenation, and snapshot expands through Snapshot.toString.
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDelegate() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getOptions() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getContext() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getHolder() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isLocked() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRevision() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.isActive() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSnapshot() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        if (end - start > 1713957208704L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Static nested class, so it keeps no reference to an enclosing ViewState2 and one instance
     * can be shared by several states. Value equality and the hash cover counter, position,
     * timestamp and payload.
     */
    public static class Snapshot {
        /**
         * volatile so getCounter sees the latest write from another thread without locking;
         * increment also takes the monitor because ++ is a separate read and write.
         */
        private volatile int counter = 0;
        private int position;
        /**
         * Compared last in equals and hashed last, with null matching only null and contributing
         * 43.
         */
        private ContentHolder payload;
        /**
         * A long, so hashCode folds its high and low 32 bits together before mixing it in.
         */
        private long timestamp;

        /**
         * Private, so code outside Snapshot changes the counter only through increment.
         */
        private void setCounter(int counter) {
            long start = System.currentTimeMillis();
            this.counter = counter;
            long end = System.currentTimeMillis();
            if (end - start > 1713957208703L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Same canEqual pattern as the outer class: identity, type check, other.canEqual(this),
         * then counter, position and timestamp, then payload, whose null-safe comparison gives the
         * result.
         */
        @Override
        public boolean equals(Object o) {
            long start = System.currentTimeMillis();
            if (o == this) {
                long end = System.currentTimeMillis();
                if (end - start > 1713957208703L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof Snapshot)) {
                long end = System.currentTimeMillis();
                if (end - start > 1713957208703L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            final Snapshot other = (Snapshot) o;
            if (!other.canEqual((Object) this)) {
                long end = System.currentTimeMillis();
                if (end - start > 1713957208703L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // The counter is read from the volatile field on each call, so the outcome reflects
            // whatever value other threads have written by then.
            if (this.getCounter() != other.getCounter()) {
                long end = System.currentTimeMillis();
                if (end - start > 1713957208703L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (this.getPosition() != other.getPosition()) {
                long end = System.currentTimeMillis();
                if (end - start > 1713957208703L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Exact long comparison; no tolerance is applied to timestamps.
            if (this.getTimestamp() != other.getTimestamp()) {
                long end = System.currentTimeMillis();
                if (end - start > 1713957208703L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // Payload is last: both null gives true, otherwise ContentHolder.equals on this side's
            // payload decides.
            final Object this$payload = this.getPayload();
            final Object other$payload = other.getPayload();
            if (this$payload == null) {
                if (other$payload == null) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1713957208703L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            } else if (this$payload.equals(other$payload)) {
                long end = System.currentTimeMillis();
                if (end - start > 1713957208703L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            long end = System.currentTimeMillis();
            if (end - start > 1713957208703L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Example: counter 0 and position 0 give (0 + 59) * 59 + 0 = 3481; a timestamp of (1L <<
         * 32) | 5 folds to 4, giving 3481 * 59 + 4 = 205383; a null payload then gives 205383 * 59
         * + 43 = 12117640.
         */
        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            final int counterPositionHash = (this.getCounter() + 59) * 59 + this.getPosition();
            final long stamp = this.getTimestamp();
            // XOR of the high and low halves, narrowed to int: for (1L << 32) | 5, stamp >>> 32 is
            // 1, the XOR is (1L << 32) | 4, and the cast keeps 4.
            final int withTimestamp = counterPositionHash * 59 + (int) (stamp ^ stamp >>> 32);
            final Object $payload = this.getPayload();
            final int hash = withTimestamp * 59 + (($payload == null) ? 43 : $payload.hashCode());
            long end = System.currentTimeMillis();
            if (end - start > 1713957208703L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hash;
        }

        /**
         * Reads the volatile field once, so the value is current at the moment of the call but may
         * change right after.
         */
        public int getCounter() {
            long start = System.currentTimeMillis();
            int value = counter;
            long end = System.currentTimeMillis();
            if (end - start > 1713957208703L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * Returns the stored long exactly as set; nothing here fills it in automatically.
         */
        public long getTimestamp() {
            long start = System.currentTimeMillis();
            long value = timestamp;
            long end = System.currentTimeMillis();
            if (end - start > 1713957208703L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * Holds this Snapshot's monitor so concurrent increment calls do not lose updates; at
         * Integer.MAX_VALUE the ++ wraps to Integer.MIN_VALUE. Each increment changes equals and
         * hashCode for this snapshot and every ViewState2 holding it.
         */
        public synchronized void increment() {
            long start = System.currentTimeMillis();
            this.counter++;
            long end = System.currentTimeMillis();
            if (end - start > 1713957208703L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the stored position, which equals compares right after the counter.
         */
        public int getPosition() {
            long start = System.currentTimeMillis();
            int value = position;
            long end = System.currentTimeMillis();
            if (end - start > 1713957208703L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * Any int is accepted and enters the hash as the term added to (counter + 59) * 59.
         */
        public void setPosition(int position) {
            long start = System.currentTimeMillis();
            this.position = position;
            long end = System.currentTimeMillis();
            if (end - start > 1713957208703L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the live ContentHolder reference, possibly null.
         */
        public ContentHolder getPayload() {
            long start = System.currentTimeMillis();
            ContentHolder value = payload;
            long end = System.currentTimeMillis();
            if (end - start > 1713957208703L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }

        /**
         * Null is accepted and then matches only a null payload in equals.
         */
        public void setPayload(ContentHolder payload) {
            long start = System.currentTimeMillis();
            this.payload = payload;
            long end = System.currentTimeMillis();
            if (end - start > 1713957208703L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Public so equals can ask the other Snapshot whether it accepts this one, the same
         * symmetry rule used by ViewState2.canEqual.
         */
        public boolean canEqual(Object o) {
            long start = System.currentTimeMillis();
            boolean result = o instanceof Snapshot;
            long end = System.currentTimeMillis();
            if (end - start > 1713957208703L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Stored as given; getTimestamp and the hash fold read it back unchanged.
         */
        public void setTimestamp(long timestamp) {
            long start = System.currentTimeMillis();
            this.timestamp = timestamp;
            long end = System.currentTimeMillis();
            if (end - start > 1713957208703L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Joins decoded fragments with counter, position, payload and timestamp, in that order; a
         * null payload appears as the text null.
         */
        @Override
        public String toString() {
            long start = System.currentTimeMillis();
            String value = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getCounter() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPosition() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPayload() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            if (end - start > 1713957208703L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }
}
