/*
 * Mutable three-component double vector. Its static operations write into a vector supplied by the
 * caller instead of allocating a new one, so instances can be reused. Each static writer computes
 * all components before assigning, so the output may also be one of the inputs.
 */
package unnamed;

public final class Vector3 {
    public double x;
    public double y;
    public double z;

    public final double length() {
        return Math.sqrt((this.x * this.x) + (this.y * this.y) + (this.z * this.z));
    }

    /**
     * Index 0 sets x and 1 sets y; every other index, negatives included, sets z.
     */
    public final void setComponent(final int i, final double f) {
        if (i == 0) {
            this.x = f;
        } else if (i == 1) {
            this.y = f;
        } else {
            this.z = f;
        }
    }

    public final void setZero() {
        this.z = 0.0d;
        this.y = 0.0d;
        this.x = 0.0d;
    }

    public final void setFrom(final Vector3 vector3) {
        this.x = vector3.x;
        this.y = vector3.y;
        this.z = vector3.z;
    }

    public final void set(final double d, final double d2, final double d3) {
        this.x = d;
        this.y = d2;
        this.z = d3;
    }

    public final void scale(final double d) {
        this.x *= d;
        this.y *= d;
        this.z *= d;
    }

    public static void subtract(final Vector3 vector3, final Vector3 vector32, final Vector3 vector33) {
        vector33.set(vector3.x - vector32.x, vector3.y - vector32.y, vector3.z - vector32.z);
    }

    public static void cross(final Vector3 vector3, final Vector3 vector32, final Vector3 vector33) {
        vector33.set((vector3.y * vector32.z) - (vector3.z * vector32.y), (vector3.z * vector32.x) - (vector3.x * vector32.z), (vector3.x * vector32.y) - (vector3.y * vector32.x));
    }

    public static double dot(final Vector3 vector3, final Vector3 vector32) {
        return (vector3.x * vector32.x) + (vector3.y * vector32.y) + (vector3.z * vector32.z);
    }

    public static void perpendicularTo(final Vector3 vector3, final Vector3 vector32) {
        // Picks a unit axis other than the dominant one by shifting down one and wrapping -1 to 2:
        // a dominant x uses z, a dominant y uses x, and a dominant z uses y.
        int i = dominantAxis(vector3) - 1;
        if (i < 0) {
            i = 2;
        }
        vector32.setZero();
        vector32.setComponent(i, 1.0d);
        // The output is also the second input here, which works because cross evaluates all three
        // products before set stores them. For (3,1,0) the axis is z, the cross product is
        // (1,-3,0), normalizing divides by sqrt(10), and the dot product with the input is 0. A
        // zero input stays zero.
        cross(vector3, vector32, vector32);
        vector32.normalize();
    }

    private static int dominantAxis(final Vector3 vector3) {
        final double abs = Math.abs(vector3.x);
        final double abs2 = Math.abs(vector3.y);
        final double abs3 = Math.abs(vector3.z);
        // Ties go to the later axis: for (2,2,1) x is not strictly greater than y, so 1 is
        // returned, and an all-zero vector returns 2.
        return (abs > abs2) ? ((abs > abs3) ? 0 : 2) : ((abs2 > abs3) ? 1 : 2);
    }

    public static void add(final Vector3 vector3, final Vector3 vector32, final Vector3 vector33) {
        vector33.set(vector3.x + vector32.x, vector3.y + vector32.y, vector3.z + vector32.z);
    }

    public final void normalize() {
        final double length = length();
        // A zero-length vector is left unchanged instead of being divided by zero.
        if (length != 0.0d) {
            scale(1.0d / length);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{ ");
        sb.append(Double.toString(this.x));
        sb.append(", ");
        sb.append(Double.toString(this.y));
        sb.append(", ");
        sb.append(Double.toString(this.z));
        sb.append(" }");
        return sb.toString();
    }
}
