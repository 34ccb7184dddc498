package unnamed;

/**
 * The answer of a WeChat sign-in: its code (0 = signed in) and message, and the signed-in user's
 * profile (name, avatar, sex), access token, union id and open id.
 */
public class ServiceConfig {

    /**
     * Defaults to 0 when never set.
     */
    private int code;
    private String host;
    private Option options;
    private String owner;
    private String region;
    private String email;
    private boolean enabled;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * An unfilled object also has code 0, so this reads true until setCode stores another value.
     */
    public boolean isCodeZero() {
        return code == 0;
    }

    /** The message (an error's text). */
    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public Option getOptions() {
        return options;
    }

    /**
     * options is null until set, so callers must check it before reading the name, path or weight.
     */
    public void setOptions(Option options) {
        this.options = options;
    }

    /** The access token. */
    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    /** The union id. */
    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /** The open id. */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * False until setEnabled(true) is called.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The signed-in user's profile: name, avatar address and sex. */
    public static class Option {
        private String name;
        private String path;
        private int weight;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }
}
