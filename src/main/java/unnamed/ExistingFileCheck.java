/*
 * A FileTask that does no work in process and returns false, and then in onComplete throws
 * FileNotFoundException when AppCleaner reports that the task's file is absent.
 */
package unnamed;

import java.io.FileNotFoundException;

public class ExistingFileCheck extends FileTask {
    @Override
    public boolean process() throws Exception {
        return false;
    }

    @Override
    public void onComplete() throws Exception {
        boolean exists = AppCleaner.isFilePresent(AppContextHolder.getContext(), this.file.getAbsolutePath());
        if (!exists) {
            throw new FileNotFoundException(StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
