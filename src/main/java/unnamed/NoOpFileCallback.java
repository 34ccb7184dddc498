/*
 * File callback whose handler does nothing with the file and never throws.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class NoOpFileCallback implements FileCallback {
    @Override
    public void handleFile(File writeFile) throws IOException {

    }
}
