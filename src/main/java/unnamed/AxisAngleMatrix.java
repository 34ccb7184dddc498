package unnamed;

/**
 * Converts an axis-angle rotation vector (θ·axis, i.e. the vector whose
 * magnitude is the rotation angle in radians) into a 3×3 rotation matrix
 * using the Rodrigues formula:
 *
 *   R = I*cos(θ) + sin(θ)/θ * K + (1−cos(θ))/θ² * (v⊗v)
 *
 * where K is the skew-symmetric matrix of the rotation vector.
 *
 * Small-angle approximations are used when the squared magnitude is below
 * 1e-6 to avoid division by zero and preserve numerical precision near identity.
 */
public final class AxisAngleMatrix {

    private static Vector3 scratchVector1 = new Vector3();
    private static Vector3 scratchVector2 = new Vector3();
    private static Vector3 scratchVector3 = new Vector3();
    private static Vector3 scratchVector4 = new Vector3();
    private static Vector3 scratchVector5 = new Vector3();
    private static Matrix3 scratchMatrix1  = new Matrix3();
    private static Matrix3 scratchMatrix2  = new Matrix3();
    private static Vector3 scratchVector6 = new Vector3();
    private static Vector3 scratchVector7 = new Vector3();

    /**
     * Computes the 3×3 rotation matrix equivalent to rotating by
     * {@code rotationVector.length()} radians around the vector's direction,
     * and writes the result into {@code dst}.
     */
    public static void toRotationMatrix(Vector3 rotationVector, Matrix3 dst) {
        // Squared rotation angle.
        double theta = Vector3.dot(rotationVector, rotationVector);
        double sqrt = Math.sqrt(theta);

        double c1;
        double c2 = 0.5;
        double c3;
        if (theta < 1e-8) {
            c3 = theta * 0.1666666716337204;
            c1 = 1.0 - c3;
        } else if (theta < 1e-6) {
            c2 = 0.5 - 0.0416666679084301 * theta;
            double scaled = theta * 0.1666666716337204;
            c3 = scaled * (1.0 - scaled);
            c1 = 1.0 - c3;
        } else {
            double invSqrt;
            invSqrt = 1.0 / sqrt;
            c1 = Math.sin(sqrt) * invSqrt;
            c2 = invSqrt * invSqrt * (1.0 - Math.cos(sqrt));
        }

        fillRotationMatrix(rotationVector, c1, c2, dst);
    }

    private static void fillRotationMatrix(Vector3 v, double c1, double c2, Matrix3 dst) {
        double vx = v.x;
        double vx2 = vx * vx;
        double vy = v.y;
        double vy2 = vy * vy;
        double vz = v.z;
        double vz2 = vz * vz;

        // Diagonal
        dst.setAt(0, 0, 1.0 - (vy2 + vz2) * c2);
        dst.setAt(1, 1, 1.0 - (vz2 + vx2) * c2);
        dst.setAt(2, 2, 1.0 - (vx2 + vy2) * c2);

        // Off-diagonal
        double upper = v.z * c1;
        double sign = v.x * v.y * c2;
        dst.setAt(0, 1, sign - upper);
        dst.setAt(1, 0, sign + upper);

        upper = v.y * c1;
        sign = v.x * v.z * c2;
        dst.setAt(0, 2, sign + upper);
        dst.setAt(2, 0, sign - upper);

        upper = v.x * c1;
        sign = v.y * v.z * c2;
        dst.setAt(1, 2, sign - upper);
        dst.setAt(2, 1, sign + upper);
    }
}
