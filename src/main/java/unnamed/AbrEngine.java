/*
 * Declares the calls an ABR engine exposes: setup with init parameters, a play-state supplier, a
 * listener and device info, then start, stop, release, update maps and result queries.
 */
package unnamed;

import com.bytedance.vcloud.abrmodule.ABRResult;
import com.bytedance.vcloud.abrmodule.IABRInfoListener;
import com.bytedance.vcloud.abrmodule.IDeviceInfo;
import com.bytedance.vcloud.abrmodule.IInitParams;
import com.bytedance.vcloud.abrmodule.IPlayStateSupplier;

import java.util.Map;

public interface AbrEngine {

  void init(IInitParams params, IPlayStateSupplier supplier);
  void setInfoListener(IABRInfoListener listener);
  void setDeviceInfo(IDeviceInfo deviceInfo);
  void setResolution(int width, int height);
  void start();
  void stop();
  void release();
  void updateInfo(Map<String, Object> ints, Map<String, Object> objects);
  /**
   * Both getters return an ABRResult; how the current and last results differ is left to
   * implementations.
   */
  ABRResult getAbrResult();
  ABRResult getLastAbrResult();

}
