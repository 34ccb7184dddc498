package unnamed;

import org.json.JSONObject;

/**
 * 事件记录接口，定义事件记录和刷新输出的标准方法
 */
public interface EventLogger {

   // 记录事件（名称、JSON数据）
   void logEvent(String eventName, JSONObject data);

   // 刷新事件输出
   void flush();
}
