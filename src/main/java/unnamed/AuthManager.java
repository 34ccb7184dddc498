package unnamed;

public class AuthManager {
}
