/*
 * Immutable ContentItem that holds one string, set in the constructor. getValue returns it
 * unchanged and prints the elapsed time only past a fixed large threshold.
 */
package unnamed;

  public class StringHolder2 implements ContentItem {
        private final String value;

        public StringHolder2(String value) {
            this.value = value;
        }

        public String getValue() {
            long start = System.currentTimeMillis();
            String result = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1713957208980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
