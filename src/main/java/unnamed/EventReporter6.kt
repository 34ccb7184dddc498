/*
 * Sends analytics events through EventReporter.sendObject, each carrying a JSONObject made by
 * buildJSONObject from an ext string and a numeric type from 1 to 6. Launch, show and click are
 * one-shot: an AtomicBoolean guard lets only the first call send. Progress, result and status send
 * on every call. Event names and JSON keys come from StringDecoder.decode.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

object EventReporter6 {

    /**
     * Each guard starts false; compareAndSet(false, true) succeeds for exactly one caller, even
     * under concurrent calls, and nothing in this object resets it.
     */
    private val launchSent = AtomicBoolean(false)
    private val showSent = AtomicBoolean(false)
    private val clickSent = AtomicBoolean(false)
    private val finishSent = AtomicBoolean(false)

    fun reportLaunch() {
        if (launchSent.compareAndSet(false, true)) {
            val json = buildJSONObject(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ), 1
            )

            EventReporter.sendObject(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ), json
            )
        }
    }

    /**
     * Only the first call sends; a later call with a different id is still dropped.
     */
    fun reportShow(id: String) {
        if (showSent.compareAndSet(false, true)) {
            val json = buildJSONObject(id, 2)

            EventReporter.sendObject(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ), json
            )

        }
    }

    fun reportClick(id: String) {
        if (clickSent.compareAndSet(false, true)) {
            val json = buildJSONObject(id, 3)
            EventReporter.sendObject(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ), json
            )

        }
    }

    /**
     * The ext is a decoded prefix followed by the number, so progress 40 appends "40"; type 5.
     */
    fun reportProgress(progress: Int) {
        val json = buildJSONObject(
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) +
                    progress.toString(), 5
        )
        EventReporter.sendObject(
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ), json
        )
    }

    /**
     * The ext joins result, a decoded separator and one of two decoded strings picked by code;
     * type 4.
     */
    fun reportResult(result: Int, code: Boolean) {
        val json = buildJSONObject(
            result.toString() +
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ) +
                    (if (code) StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ) else StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )), 4
        )

        EventReporter.sendObject(
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ), json
        )
    }

    // 上报一个包含状态码与三个布尔值的状态事件
    fun reportStatus(
        status: Int,
        firstFlag: Boolean,
        secondFlag: Boolean,
        thirdFlag: Boolean
    ) {
        // For status 3 and flags true, false, true, ext is "3", then a decoded part, then
        // "true_false_true"; type 6.
        val json = buildJSONObject(
            status.toString() + StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) +
                    firstFlag.toString() +
                    "_" +
                    secondFlag.toString() +
                    "_" +
                    thirdFlag.toString(), 6
        )

        EventReporter.sendObject(
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ), json
        )
    }


    /**
     * Puts ext, type and the current StatsTracker.isEnabled() value under three decoded keys. On
     * JSONException the stack trace is printed and the partly filled object is still returned.
     */
    private fun buildJSONObject(ext: String, type: Int): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ), ext
            )
            jsonObject.put(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ), type
            )
            jsonObject.put(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ), StatsTracker.isEnabled()
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject
    }
}
