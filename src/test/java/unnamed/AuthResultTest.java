package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An Alipay authorisation's result map as AlipayAuthManager and AlipayLoginHelper read it. */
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

    /** The login's reading of a result without its items answers its status too. */
    @Test
    public void loginResultWithoutItemsGivesItsStatus() {
        String statusKey = StringDecoder.decode(new byte[]{}, new byte[]{}); // the status key is hidden ("")
        ConfigParams result = new ConfigParams(Map.of(statusKey, "6001"), true);
        assertEquals("6001", result.getName());
        assertNull(result.getText());
    }
}
