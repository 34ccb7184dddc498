/*
 * Turns a stack trace array into one string with one element per line, and returns null for a null
 * or empty array.
 */
package unnamed;

public class StackTraceFormatter implements Formatter {

    @Override
    public String format(Object obj) {
        String string;
        // The cast throws ClassCastException for any argument that is not a StackTraceElement
        // array; a null argument passes through as null.
        StackTraceElement[] objArray = (StackTraceElement[]) obj;
        StringBuilder buffer = new StringBuilder(256);

        if ((objArray != null) && objArray.length != 0) {
            // A single element is printed on its own, with no leading line break.
            if (objArray.length == 1) {
                buffer = new StringBuilder();
                buffer.append("");
                buffer.append(objArray[0].toString());
            } else {
                int index = 0;

                for (int size = objArray.length; index < size; ++index) {
                    if (index == 0) {
                        // With several elements, output starts with a line break, so elements a
                        // and b give a break, a, a break, then b, with no trailing break.
                        buffer.append("\n");
                    }

                    // every element but the last is followed by a line break
                    if (index != size - 1) {
                        buffer.append("");
                        buffer.append(objArray[index].toString());
                        buffer.append("\n");
                    } else {
                        buffer.append("");
                        buffer.append(objArray[index].toString());
                    }
                }
            }

            string = buffer.toString();
        } else {
            string = null;
        }

        return string;
    }
}
