/*
 * Routes crash and event JSON to a handler chosen by crash type, and wraps a batch of events with
 * a device header for upload. The lazily created singleton needs CrashContext to already hold an
 * app context. It loads the crash config and storage once and passes both, with the context, to
 * every handler it creates. Each handler is built on first use for its type and then reused from
 * the map.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.apm.insight.CrashType;
import com.apm.insight.entity.Header;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 按崩溃类型分发给对应处理器
 */
public class CrashReportManager {

    /**
     * Volatile so that an instance, once assigned, is seen by all threads; it keeps the
     * application context taken from CrashContext.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile CrashReportManager instance;

    private Context context;

    private CrashConfig crashConfig;

    private CrashStorage dataCollector;

    /**
     * One handler per crash type, filled on demand by getHandler.
     */
    private Map<CrashType, CrashHandler> handlers = new HashMap<>();

    private CrashReportManager(@NonNull Context appContext) {
        context = appContext;
        // If CrashConfig.load throws, the storage is not created either; the error is logged, and
        // any field left null is passed as null to every handler built later.
        try {
            crashConfig = CrashConfig.load();
            dataCollector = new CrashStorage(context);
        } catch (Throwable e) {
            AppLogger.getInstance().error("", e);
        }

    }

    public static CrashReportManager getInstance() {
        if (instance == null) {
            Context appContext = CrashContext.getAppContext();
            // Throws instead of returning null, so CrashContext must be given its context before
            // the first call.
            if (appContext == null) {
                throw new IllegalArgumentException("NpthBus not init");
            }

            instance = new CrashReportManager(appContext);
        }

        return instance;
    }


    @Nullable
    private CrashHandler getHandler(CrashType crashType) {

        CrashHandler handler = handlers.get(crashType);
        if (handler != null) {
            return handler;
        }

        // A type with no case here gets no handler. Nothing is cached for it, so this switch runs
        // again on every call for that type.
        switch (crashType) {
            case JAVA:
                handler = new JavaCrashHandler(context, crashConfig, dataCollector);
                break;
            case LAUNCH:
                handler = new LaunchCrashHandler(context, crashConfig, dataCollector);
                break;
            case NATIVE:
                handler = new NativeCrashHandler(context, crashConfig, dataCollector);
                break;
            case ANR:
                handler = new AnrCrashHandler(context, crashConfig, dataCollector);
                break;
            case DART:
                handler = new DartCrashHandler(context, crashConfig, dataCollector);
                break;
            case CUSTOM_JAVA:
                handler = new CustomJavaCrashHandler(context, crashConfig, dataCollector);
                break;
            case BLOCK:
                handler = new BlockCrashHandler(context, crashConfig, dataCollector);
                break;
            case ENSURE:
                handler = new EnsureCrashHandler(context, crashConfig, dataCollector);
                break;
            default:
                break;
        }

        if (handler != null) {
            handlers.put(crashType, handler);
        }

        return handler;
    }

    /**
     * Returns the input unchanged when the type is null or has no handler. Otherwise the handler's
     * result is returned, with options and report passed through.
     */
    public JsonEvent processCrash(CrashType crashType, JsonEvent json, @Nullable CrashHandler.Options options, boolean report) {
        if (crashType == null) return json;
        CrashHandler crashHandler = getHandler(crashType);
        if (crashHandler != null) {
            return crashHandler.handle(json, options, report);
        }
        return json;
    }

    public JsonEvent buildHeaderReport(List<JsonEvent> logTypeJsonList, JSONArray lastCrash) {
        // A null or empty list yields null, not an empty report. Each event goes into the data
        // array through toJsonObject in list order, and lastCrash is stored as all_data as given.
        if (logTypeJsonList != null && logTypeJsonList.size() > 0) {

            JsonEvent json = new JsonEvent();
            JSONArray array = new JSONArray();
            for (JsonEvent item : logTypeJsonList) {
                JsonEvent jsonObj = item;
                array.put(jsonObj.toJsonObject());
            }

            json.put("data", array);
            json.put("all_data", lastCrash);

            // The header is built from this manager's context and run through these setup calls in
            // this order before it is attached.
            Header header = Header.li1llI1ll(context);
            Header.lIii1i(header);
            header.i11IIllIi1();
            header.l11ili();
            header.ilil();
            Header.lIilIlI1(header);
            json.setHeader(header);

            return json;
        }


        return null;
    }

    /**
     * Same routing as processCrash, but always with no options and report set to false.
     */
    public JsonEvent processEvent(CrashType type, JsonEvent event) {
        if (type == null) return event;
        CrashHandler handler = getHandler(type);
        if (handler != null) {
            return handler.handle(event, null, false);
        }

        return event;
    }
}
