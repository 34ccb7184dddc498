/*
 * Holds a 3×3 matrix of doubles in one flat row-major array, where element (row, col) sits at
 * index row * 3 + col. Instance methods change this matrix in place, while the static helpers
 * write into a caller-supplied out matrix or vector. The methods that compute all nine results
 * before writing (invertTo, multiply, transform) and add, where each output slot reads only the
 * same slot of its inputs, allow out to be one of the inputs.
 */
package unnamed;

/**
 * Minimal 3×3 matrix stored as nine doubles in row-major order:
 * [0] [1] [2]
 * [3] [4] [5]
 * [6] [7] [8]
 */
public final class Matrix3 {

    /**
     * Always nine entries. The array is public, so callers may read or write entries directly
     * without going through getAt and setAt.
     */
    public double[] elements;

    public Matrix3() {
        elements = new double[9];
    }

    public final void setZero() {
        for (int i = 0; i < 9; i++) elements[i] = 0.0;
    }

    public final void setIdentity() {
        elements[0] = 1.0; elements[1] = 0.0; elements[2] = 0.0;
        elements[3] = 0.0; elements[4] = 1.0; elements[5] = 0.0;
        elements[6] = 0.0; elements[7] = 0.0; elements[8] = 1.0;
    }

    /**
     * Only indices 0, 4 and 8 are written and the off-diagonal entries keep their old values, so
     * calling setZero and then setDiagonal(1.0) yields the identity.
     */
    public final void setDiagonal(double value) {
        elements[0] = value;
        elements[4] = value;
        elements[8] = value;
    }

    public final void copyFrom(Matrix3 other) {
        double[] src = other.elements;
        elements[0] = src[0]; elements[1] = src[1]; elements[2] = src[2];
        elements[3] = src[3]; elements[4] = src[4]; elements[5] = src[5];
        elements[6] = src[6]; elements[7] = src[7]; elements[8] = src[8];
    }

    public final double getAt(int row, int col) {
        // Only the combined index is bounds-checked, so getAt(0, 3) returns element 3, which is
        // (1, 0). Only an index outside 0 to 8 throws ArrayIndexOutOfBoundsException.
        return elements[row * 3 + col];
    }

    public final void setAt(int row, int col, double value) {
        elements[row * 3 + col] = value;
    }

    /** Sets column [col] from vector components {@code (v.x, v.y, v.z)}. */
    public final void setColumn(int col, Vector3 v) {
        // col must be 0, 1 or 2. The vector lands in indices col, col + 3 and col + 6, which form
        // one column.
        elements[col]     = v.x;
        elements[col + 3] = v.y;
        elements[col + 6] = v.z;
    }

    public final void transpose() {
        double tmp;
        // Swapping the three pairs above and below the diagonal transposes the matrix, and the
        // diagonal stays put.
        tmp = elements[1]; elements[1] = elements[3]; elements[3] = tmp;
        tmp = elements[2]; elements[2] = elements[6]; elements[6] = tmp;
        tmp = elements[5]; elements[5] = elements[7]; elements[7] = tmp;
    }

    /** Writes the transpose of this matrix into {@code out}; {@code out} may be this matrix. */
    public final void transposeTo(Matrix3 out) {
        double[] a = elements;
        // These three are saved first because, when out is this matrix, b[1], b[2] and b[5] are
        // overwritten before b[3], b[6] and b[7] read them.
        double a1 = a[1];
        double a2 = a[2];
        double a5 = a[5];
        double[] b = out.elements;
        b[0] = a[0]; b[1] = a[3]; b[2] = a[6];
        b[3] = a1;   b[4] = a[4]; b[5] = a[7];
        b[6] = a2;   b[7] = a5;   b[8] = a[8];
    }

    /**
     * Writes the inverse of this matrix into {@code out}.
     * Returns {@code false} if the matrix is singular.
     */
    public final boolean invertTo(Matrix3 out) {
        // Only an exact zero counts as singular, so a nearly singular matrix still passes and can
        // give very large entries. On false, out is left unchanged.
        double det = determinant();
        if (det == 0.0) return false;
        double invDet = 1.0 / det;
        double[] a = elements;
        // Each entry is a cofactor placed in transposed position (the adjugate) and multiplied by
        // 1/det. For diag(2, 4, 5), det is 40 and the entry at (0, 0) becomes 20/40 = 0.5.
        out.setAll(
            (a[4] * a[8] - a[5] * a[7]) * invDet,
            -(a[1] * a[8] - a[2] * a[7]) * invDet,
            (a[1] * a[5] - a[2] * a[4]) * invDet,
            -(a[3] * a[8] - a[5] * a[6]) * invDet,
            (a[0] * a[8] - a[2] * a[6]) * invDet,
            -(a[0] * a[5] - a[3] * a[2]) * invDet,
            (a[3] * a[7] - a[6] * a[4]) * invDet,
            -(a[0] * a[7] - a[6] * a[1]) * invDet,
            (a[0] * a[4] - a[3] * a[1]) * invDet
        );
        return true;
    }

    public final void addInPlace(Matrix3 other) {
        double[] src = other.elements;
        for (int i = 0; i < 9; i++) elements[i] += src[i];
    }

    public final void subtractInPlace(Matrix3 other) {
        double[] src = other.elements;
        for (int i = 0; i < 9; i++) elements[i] -= src[i];
    }

    public final void scale(double s) {
        for (int i = 0; i < 9; i++) elements[i] *= s;
    }

    /** Returns the determinant of this matrix. */
    private double determinant() {
        // Expands along the first row with alternating signs. For the identity, e0 = 1 and e1 = e2
        // = 0, which gives 1.
        double e0 = getAt(0, 0) * (getAt(1, 1) * getAt(2, 2) - getAt(2, 1) * getAt(1, 2));
        double e1 = getAt(0, 1) * (getAt(1, 0) * getAt(2, 2) - getAt(1, 2) * getAt(2, 0));
        double e2 = getAt(0, 2) * (getAt(1, 0) * getAt(2, 1) - getAt(1, 1) * getAt(2, 0));
        return e0 - e1 + e2;
    }

    // ---------------------------------------------------------------------------
    // Static helpers
    // ---------------------------------------------------------------------------

    /** {@code out = a * b} — matrix-matrix product. */
    public static void multiply(Matrix3 a, Matrix3 b, Matrix3 out) {
        double[] ea = a.elements;
        double[] eb = b.elements;
        // All nine sums are evaluated as arguments before setAll writes, so out may be a or b.
        out.setAll(
            ea[0] * eb[0] + ea[1] * eb[3] + ea[2] * eb[6],
            ea[0] * eb[1] + ea[1] * eb[4] + ea[2] * eb[7],
            ea[0] * eb[2] + ea[1] * eb[5] + ea[2] * eb[8],

            ea[3] * eb[0] + ea[4] * eb[3] + ea[5] * eb[6],
            ea[3] * eb[1] + ea[4] * eb[4] + ea[5] * eb[7],
            ea[3] * eb[2] + ea[4] * eb[5] + ea[5] * eb[8],

            ea[6] * eb[0] + ea[7] * eb[3] + ea[8] * eb[6],
            ea[6] * eb[1] + ea[7] * eb[4] + ea[8] * eb[7],
            ea[6] * eb[2] + ea[7] * eb[5] + ea[8] * eb[8]
        );
    }

    /** {@code out = m * v} — matrix-vector product. */
    public static void transform(Matrix3 m, Vector3 v, Vector3 out) {
        double[] e = m.elements;
        double vx = v.x, vy = v.y, vz = v.z;
        // Read all components of v before writing to out so that out may alias v.
        double rx = e[0] * vx + e[1] * vy + e[2] * vz;
        double ry = e[3] * vx + e[4] * vy + e[5] * vz;
        double rz = e[6] * vx + e[7] * vy + e[8] * vz;
        out.x = rx;
        out.y = ry;
        out.z = rz;
    }

    /** {@code out = a + b}. */
    public static void add(Matrix3 a, Matrix3 b, Matrix3 out) {
        double[] ea = a.elements;
        double[] eb = b.elements;
        double[] o  = out.elements;
        o[0] = ea[0] + eb[0]; o[1] = ea[1] + eb[1]; o[2] = ea[2] + eb[2];
        o[3] = ea[3] + eb[3]; o[4] = ea[4] + eb[4]; o[5] = ea[5] + eb[5];
        o[6] = ea[6] + eb[6]; o[7] = ea[7] + eb[7]; o[8] = ea[8] + eb[8];
    }

    // ---------------------------------------------------------------------------
    // Internal helpers
    // ---------------------------------------------------------------------------

    private void setAll(
        double m00, double m01, double m02,
        double m10, double m11, double m12,
        double m20, double m21, double m22
    ) {
        double[] e = elements;
        e[0] = m00; e[1] = m01; e[2] = m02;
        e[3] = m10; e[4] = m11; e[5] = m12;
        e[6] = m20; e[7] = m21; e[8] = m22;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{ ");
        for (int i = 0; i < 9; i++) {
            // Prints the nine values in row-major order with no row breaks. For the identity this
            // gives "{ 1.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 1.0 }".
            sb.append(Double.toString(elements[i]));
            if (i < 8) sb.append(", ");
        }
        sb.append(" }");
        return sb.toString();
    }
}
