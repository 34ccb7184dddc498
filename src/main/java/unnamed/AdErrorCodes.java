/*
 * Numeric error codes kept as shared interface constants, each equal to its own name's digits.
 */
package unnamed;

public interface AdErrorCodes {

    int ERROR_CODE_10129 = 10129;
    int ERROR_CODE_10103 = 10103;
    int ERROR_CODE_10102 = 10102;
}
