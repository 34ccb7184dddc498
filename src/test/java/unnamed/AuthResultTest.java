package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An Alipay authorisation's result map as AlipayAuthManager reads it. */
@RunWith(RobolectricTestRunner.class)
public class AuthResultTest {

    /** A cancelled authorisation answers its status and no result segments. */
    @Test
    public void cancelledResultWithoutSegmentsGivesItsStatus() {
        String statusKey = StringCipher.decode(new byte[]{}, new byte[]{}); // the status key is hidden ("")
        AuthResult result = new AuthResult(Map.of(statusKey, "6001"), true);
        assertEquals("6001", result.getId());
        assertNull(result.getPath());
    }
}
