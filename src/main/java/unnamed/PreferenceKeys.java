package unnamed;

public class PreferenceKeys {

    public interface Keys {
        String primaryKey = StringCipher.decrypt(new byte[]{}, new byte[]{});
        String secondaryKey = StringCipher.decrypt(new byte[]{}, new byte[]{});
    }
}
