/*
 * Immutable pair of two nullable strings with value-based equality, so it can serve as a map key;
 * two configs with the same strings, or with nulls in the same places, are equal.
 */
package unnamed;

public class NotificationConfig {
    public final String first;
    public final String second;

    public NotificationConfig(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof NotificationConfig)) {
            return false;
        } else {
            NotificationConfig other = (NotificationConfig)obj;
            if (this.first != null) {
                if (!this.first.equals(other.first)) {
                    return false;
                }
            } else if (other.first != null) {
                return false;
            }

            return this.second != null ? this.second.equals(other.second) : other.second == null;
        }
    }

    @Override
    public int hashCode() {
        // A null string adds 0, so two null fields give a hash of 0; otherwise the result is 31 *
        // hash(first) + hash(second).
        int result = this.first != null ? this.first.hashCode() : 0;
        return 31 * result + (this.second != null ? this.second.hashCode() : 0);
    }
}
