package unnamed;

import android.util.Pair;

public interface ResultCallback {
  void onResult(Pair<Integer, String> filePath);
}
