/*
 * Produces a JsonPredicate by creating a new WhitelistInterceptor with a null argument on each
 * call, so instances are never shared.
 */
package unnamed;

public class ProviderFactory {

    public JsonPredicate createProvider() {
        long _st=System.currentTimeMillis();
        JsonPredicate result = new WhitelistInterceptor(null);
        long _et=System.currentTimeMillis()-_st;
        if(_et>1713957209129L){
            System.out.println(_et+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;

    }

}
