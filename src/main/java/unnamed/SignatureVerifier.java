/*
 * Checks the app's own signing certificate against an expected fingerprint and, in debug builds,
 * reports that fingerprint to a remote endpoint. Both public methods build the fingerprint the
 * same way. They read the package's first signature, parse it as an X.509 certificate, digest its
 * full encoding and render the digest as colon-separated upper-case hex pairs. verifySignature
 * passes that string through Convert.encode and compares the result with the caller's value,
 * turning any failure into false. uploadSignature puts the fingerprint in a JSON body with the app
 * version and device id and sends it with JsonClient.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureVerifier {

    /**
     * Returns true only when the encoded fingerprint matches signStandard exactly. A null or empty
     * standard is logged and rejected before the package manager is queried, and any exception
     * from lookup, parsing or digesting also gives false.
     */
    public static boolean verifySignature(Context context, String signStandard) {
        long currentTimeMillis = System.currentTimeMillis();
        StandardChecker.acceptStandard(2);
        if (signStandard == null || signStandard.length() == 0) {
            Logger2.info(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208776L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        boolean equals;
        try {
            // TextUtils.equals treats two nulls as equal, but signStandard is non-empty here, so a
            // null encoding always compares unequal.
            equals = TextUtils.equals(Convert.encode(certificateDigest(context, StringDecoder.decode(new byte[] {}, new byte[] {}))), signStandard);
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208776L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return equals;
    }

    /**
     * Throws if the package has no signatures, if the certificate type or digest name is unknown
     * to the provider, or if the bytes do not parse as a certificate. Both callers catch these
     * failures, so none of them reaches the outside.
     */
    private static String certificateDigest(Context context, String digestMethod) throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        // 获取apk包的信息
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        // 取第一个签名
        byte[] cert = info.signatures[0].toByteArray();
        // 加载签名证书
        InputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = CertificateFactory.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}));
        X509Certificate c = (X509Certificate) cf.generateCertificate(input);
        // 加载摘要算法
        MessageDigest sig = MessageDigest.getInstance(digestMethod);
        // 计算整个证书编码的摘要
        byte[] digestBytes = sig.digest(c.getEncoded());
        String result = toColonHex(digestBytes);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Turns each byte into two upper-case hex digits, with a colon between pairs and none at the
     * end. For example, {0x3C, 0xFF} becomes "3C:FF", and an empty array gives "".
     */
    private static String toColonHex(byte[] raw) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(raw.length * 2);
        for (int i = 0; i < raw.length; i++) {
            // Negative bytes are sign-extended before conversion, so 0xFF (-1) gives "ffffffff",
            // which the trim below cuts down to the last two digits.
            String hex = Integer.toHexString(raw[i]);
            int len = hex.length();
            // A one-digit result, such as "a" from 0x0A, receives the decoded prefix so that each
            // byte keeps its width.
            if (len == 1) hex = StringDecoder.decode(new byte[] {}, new byte[] {}) + hex;
            if (len > 2) hex = hex.substring(len - 2, len);
            sb.append(hex.toUpperCase());
            if (i < raw.length - 1) sb.append(':');
        }
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Does nothing unless AppCore.isDebug() is true. Every exception raised before sending is
     * swallowed, so the caller never learns whether the report went out. The server's reply is
     * seen only through the two listeners, which log it.
     */
    public static void uploadSignature(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AppCore.isDebug()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1713957208776L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        try {
            String signature = certificateDigest(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
            JSONObject json = new JSONObject();
            // If a put fails, the stack trace is printed and the request still goes out with the
            // fields added before the failure.
            try {
                json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppCore.getAppVersion(AppCore.getApp()));
                json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppCore.getDeviceUuid());
                json.put(StringDecoder.decode(new byte[] {}, new byte[] {}), signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The base address is one of two decoded strings, chosen by whether the provider's
            // getTimeoutMillis() returns zero.
            String url = ServiceLocator.getModule(AppInfoProvider2.class).getTimeoutMillis() == 0 ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {});
            String finalUrl = UrlBuilder.buildTimestampedKey(url, StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            JsonClient.newBuilder(context)
                    .setUrl(finalUrl)
                    .setParams(json)
                    .setRetryCount(1)
                    .setListener(response -> {
                        long listenerStart = System.currentTimeMillis();
                        // optInt defaults to -1, so a missing or non-numeric field takes the info
                        // branch; only a value of exactly 1 logs an error.
                        if (response.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}), -1) == 1) {
                            Logger2.error(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                        } else {
                            Logger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                        long listenerElapsed = System.currentTimeMillis() - listenerStart;
                        if (listenerElapsed > 1713957208776L) {
                            System.out.println(listenerElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    })
                    .setErrorListener(error -> {
                        long errorStart = System.currentTimeMillis();
                        Logger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                        long errorElapsed = System.currentTimeMillis() - errorStart;
                        if (errorElapsed > 1713957208776L) {
                            System.out.println(errorElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    })
                    .build2()
                    .send();
        } catch (Exception ignore) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1713957208776L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 相关常量
     */
    public interface Params {
        String keyPrimary = StringDecoder.decode(new byte[] {}, new byte[] {});

        String keySecondary = StringDecoder.decode(new byte[] {}, new byte[] {});

        String keyTertiary = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
