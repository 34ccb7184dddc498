package unnamed;

public final class RotationInterpolator {
    private Vector3 crossA = new Vector3();
    private Vector3 crossAxis = new Vector3();
    private Vector3 originA = new Vector3();
    private Vector3 originB = new Vector3();
    private Vector3 tempVector = new Vector3();

    private Matrix3 axisToWorldTransformA = new Matrix3();
    private Matrix3 axisToWorldTransformB = new Matrix3();

    private Vector3 extractAxis = new Vector3();

    private static void calculateRotation(Vector3 axis, double angleRadians, double angleCosine, Matrix3 dest) {
        // Calculate rotation using angle-axis formula
        double xSq = axis.x * axis.x;
        double ySq = axis.y * axis.y;
        double zSq = axis.z * axis.z;

        dest.setAt(0, 0, 1 - ((ySq + zSq) * angleCosine));
        dest.setAt(1, 1, 1 - ((zSq + xSq) * angleCosine));
        dest.setAt(2, 2, 1 - ((xSq + ySq) * angleCosine));

        dest.setAt(0, 1, ((axis.x * axis.y) * angleCosine) - (axis.z * angleRadians));
        dest.setAt(1, 0, ((axis.x * axis.y) * angleCosine) + (axis.z * angleRadians));
        dest.setAt(0, 2, ((axis.x * axis.z) * angleCosine) + (axis.y * angleRadians));
        dest.setAt(2, 0, ((axis.x * axis.z) * angleCosine) - (axis.y * angleRadians));

        dest.setAt(1, 2, ((axis.y * axis.z) * angleCosine) - (axis.x * angleRadians));
        dest.setAt(2, 1, ((axis.y * axis.z) * angleCosine) + (axis.x * angleRadians));
    }

    private Vector3 axisRotationAxis = new Vector3();

    private void axisRotation(Vector3 axis, Matrix3 dest) {
        axisRotationAxis.setFrom(axis);

        // Scale the axis to length PI (a half turn)
        axisRotationAxis.scale(Math.PI / axisRotationAxis.length());

        // Calculate rotation about constructed axis
        calculateRotation(axisRotationAxis, 0.0, 0.20264236728467558, dest);
    }

    public final void interpolate(Vector3 v1, Vector3 v2, Matrix3 dest) {
        Vector3.cross(v1, v2, crossAxis);
        if (crossAxis.length() == 0.0) {
            // Vectors are parallel to each other -> 'half' is just specified
            // direction
            // Choose any valid vector (ie. rotation around any vector will be
            // enough to
            // interpolate point with itself)
            if (Vector3.dot(v1, v2) >= 0.0) {
                // Vectors are facing the same direction (ie. return identity
                // rotation)
                dest.setIdentity();
            } else {
                // Vectors are facing opposite direction (ie. rotation 180 deg
                // around
                // arbitrary vector)
                Vector3.perpendicularTo(v1, tempVector);
                axisRotation(tempVector, dest);
            }

            return;
        }
        originA.setFrom(v1);
        originB.setFrom(v2);

        crossAxis.normalize();
        originA.normalize();
        originB.normalize();

        // Construct transform matrices for both points
        axisToWorldTransformA.setColumn(0, originA); // x-axis
        axisToWorldTransformA.setColumn(1, crossAxis); // y-axis
        Vector3.cross(crossAxis, originA, crossA);
        axisToWorldTransformA.setColumn(2, crossA); // z-axis

        axisToWorldTransformB.setColumn(0, originB); // x-axis
        axisToWorldTransformB.setColumn(1, crossAxis); // y-axis
        Vector3.cross(crossAxis, originB, crossA);
        axisToWorldTransformB.setColumn(2, crossA); // z-axis

        // Combine the second basis with the transpose of the first
        axisToWorldTransformA.transpose();
        Matrix3.multiply( axisToWorldTransformB, axisToWorldTransformA,
                dest);
    }

    public final void extractRotation(Matrix3 mtx, Vector3 dest) {
        // Cosine of the rotation angle from the trace
        double degree = .5 * (mtx.getAt(0, 0) + mtx.getAt(1, 1) + mtx.getAt(2, 2) - 1.0);

        // Get vector and length
        dest.set((mtx.getAt(2, 1) - mtx.getAt(1, 2)) / 2.0,
                (mtx.getAt(0, 2) - mtx.getAt(2, 0)) / 2.0,
                (mtx.getAt(1, 0) - mtx.getAt(0, 1)) / 2.0
        );
        double d = dest.length();

        if (degree > 0.7071067811865476) {
            // Angle is in the range [0..PI/4) (cos takes higher values in such
            // range)
            if (d > 0.0) {
                // Angle is acute (vector length != 0)
                dest.scale(Math.asin(d) / d);
            } else {
                // Angle is 0 - thus mtx is identity
                // Return whatever vector
                return;
            }
        } else if (degree > -0.7071067811865476) {
            // Angle is in the range (PI/4..3*PI/4), where acos is stable
            double angle = Math.acos(degree);
            dest.scale(angle / d);
        } else {
            // Unable to find a stable solution for an obtuse angle via
            // asin/acos
            // functions
            // Use diagonal matrix
            double angle = Math.PI - Math.asin(d);

            // Diagonal entries minus the cosine of the angle
            double diagonalX = mtx.getAt(0, 0) - degree;
            double diagonalY = mtx.getAt(1, 1) - degree;
            double diagonalZ = mtx.getAt(2, 2) - degree;

            // Find dominant axis
            if (diagonalX * diagonalX > diagonalY * diagonalY
                    && diagonalX * diagonalX > diagonalZ * diagonalZ) {
                extractAxis.set(diagonalX, (mtx.getAt(1, 0) + mtx.getAt(0, 1)) / 2.0,
                        (mtx.getAt(0, 2) + mtx.getAt(2, 0)) / 2.0);
            } else if (diagonalY * diagonalY > diagonalZ * diagonalZ) {
                extractAxis.set((mtx.getAt(1, 0) + mtx.getAt(0, 1)) / 2.0, diagonalY,
                        (mtx.getAt(2, 1) + mtx.getAt(1, 2)) / 2.0);
            } else {
                extractAxis.set((mtx.getAt(0, 2) + mtx.getAt(2, 0)) / 2.0,
                        (mtx.getAt(2, 1) + mtx.getAt(1, 2)) / 2.0, diagonalZ);
            }

            // Keep the axis on the same side as the antisymmetric part
            if (Vector3.dot(extractAxis, dest) < 0.0) {
                extractAxis.scale(-1.0);
            }

            extractAxis.normalize();
            extractAxis.scale(angle);

            dest.setFrom(extractAxis);
        }
    }
}
