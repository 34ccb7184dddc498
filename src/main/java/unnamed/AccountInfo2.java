/*
 * Holds an account's name, token and secret as plain mutable fields with getters and setters;
 * nothing is checked, so any value, including null, is stored as given.
 */
package unnamed;

public class AccountInfo2 {

    private String name;
    private String token;

    private String secret;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSecret() {
        return secret;
    }

    public String getToken() {
        return token;
    }
}
