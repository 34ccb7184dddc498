/*
 * Builds a ProgressDialog as an AlertDialog that cannot be cancelled with the back key, so whoever
 * shows it must also dismiss it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class ProgressDialogFactory {
    public static AlertDialog createProgressDialog(Context context) {
        long cost = System.currentTimeMillis();
        AlertDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        long costTime = System.currentTimeMillis() - cost;
        if (costTime > 1713957209145L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return progressDialog;
    }
}
