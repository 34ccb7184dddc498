/*
 * Interface holding twenty-two shared string constants, each produced by StringDecoder.decode from
 * two byte arrays when the interface is initialized.
 */
package unnamed;

/**
 * Interface fields are implicitly public static final, so callers read the decoded strings
 * directly. Because these are not compile-time constants, the first access of any one of them runs
 * all twenty-two decode calls once.
 */
public interface AdConstants {
    /**
     * Each constant is built the same way, and its value depends only on the two arrays passed to
     * decode.
     */
    String alpha = StringDecoder.decode(new byte[]{}, new byte[]{});
    String beta = StringDecoder.decode(new byte[]{}, new byte[]{});
    String gamma = StringDecoder.decode(new byte[]{}, new byte[]{});
    String delta = StringDecoder.decode(new byte[]{}, new byte[]{});
    String epsilon = StringDecoder.decode(new byte[]{}, new byte[]{});
    String zeta = StringDecoder.decode(new byte[]{}, new byte[]{});
    String eta = StringDecoder.decode(new byte[]{}, new byte[]{});
    String theta = StringDecoder.decode(new byte[]{}, new byte[]{});
    String iota = StringDecoder.decode(new byte[]{}, new byte[]{});
    String kappa = StringDecoder.decode(new byte[]{}, new byte[]{});
    String lambda = StringDecoder.decode(new byte[]{}, new byte[]{});
    String mu = StringDecoder.decode(new byte[]{}, new byte[]{});
    String nu = StringDecoder.decode(new byte[]{}, new byte[]{});
    String xi = StringDecoder.decode(new byte[]{}, new byte[]{});
    String omicron = StringDecoder.decode(new byte[]{}, new byte[]{});
    String pi = StringDecoder.decode(new byte[]{}, new byte[]{});
    String rho = StringDecoder.decode(new byte[]{}, new byte[]{});
    String sigma = StringDecoder.decode(new byte[]{}, new byte[]{});
    String tau = StringDecoder.decode(new byte[]{}, new byte[]{});
    String upsilon = StringDecoder.decode(new byte[]{}, new byte[]{});
    String phi = StringDecoder.decode(new byte[]{}, new byte[]{});
    String chi = StringDecoder.decode(new byte[]{}, new byte[]{});
}
