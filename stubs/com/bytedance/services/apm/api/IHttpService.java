// Stand-in for the APM SDK's HTTP service type (com.bytedance.services.apm, a telemetry SDK, not served):
// the app's ApmConfig keeps one; nothing is called on it.
package com.bytedance.services.apm.api;

public interface IHttpService {
}
