package unnamed;

import java.io.File;

public abstract class FileTask {
    public File file;
    public AdItem callback;

    /**
     * Process the file task.
     * @return true if processed successfully
     */
    public abstract boolean process() throws Exception;
    public abstract void onComplete() throws Exception;

    /**
     * Run with the given file.
     * @return true if called process successfully; otherwise false.
     */
    public final boolean execute() {
        if (file != null && file.exists()) {
            try {
                return process();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public final void setup(AdItem callback, File file) {
        this.callback = callback;
        this.file = file;
    }
}
