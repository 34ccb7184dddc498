// Stand-in for the APM SDK's default HTTP service (com.bytedance.csj.apm, a telemetry SDK, not served):
// what the app's ApmConfig holds until one is set.
package com.bytedance.csj.apm.net;

import com.bytedance.services.apm.api.IHttpService;

public class DefaultHttpServiceImpl implements IHttpService {
}
