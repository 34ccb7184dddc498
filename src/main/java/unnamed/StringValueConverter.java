/*
 * Formatter that simply casts the value to String; non-String values throw ClassCastException.
 */
package unnamed;

import java.util.Date;

public class StringValueConverter implements Formatter {

    public StringValueConverter(String dateFmt){
        new Date();
    }

    @Override
    public String format(Object value) {
        return (String) value;
    }
}
