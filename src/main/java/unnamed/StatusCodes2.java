/*
 * Integer status code constants, each named after its own value.
 */
package unnamed;

/**
 * The interface Status codes.
 */
public interface StatusCodes2 {
    int CODE_10 = 10;

    int CODE_6 = 6;

    int CODE_5 = 5;

    int CODE_7 = 7;

    int CODE_10029 = 10029;

    int CODE_10030 = 10030;
}
