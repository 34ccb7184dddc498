/*
 * Groups the dialog text constants together with two integer kind codes. Each text value is
 * produced once by StringDecoder.decode from a pair of byte arrays when the object holding it is
 * first initialized. @JvmField exposes every value as a static field, so Java callers read it
 * directly instead of through a getter. TextStrings is a separate nested object, so its values are
 * computed on its own first access and not when only the outer object is touched.
 */
package unnamed

/**
 * Kotlin initializes this object lazily and thread-safely on first access, which runs the decode
 * call for its own emptyText field only.
 */
object DialogStrings {

    /**
     * Two integer kind codes, 1 and 2. As const val they are compile-time constants, so they can
     * appear in when branches and annotation arguments.
     */
    object RedPocketStatus {
        const val KIND_PRIMARY = 1
        const val KIND_SECONDARY = 2
    }

    /**
     * This field shares its name with TextStrings.emptyText but is a separate value, and reading
     * it does not initialize TextStrings.
     */
    @JvmField
    val emptyText: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * All fields below are decoded in declaration order while this object initializes, so an
     * exception from any one decode call makes the first access to any of these fields fail.
     */
    object TextStrings {

        @JvmField
        val emptyText: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val headerText: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val expLabelText: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val expPrefixText: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val balanceLabelText: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val balanceUnitText: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val balanceDescText: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val goLabelText: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val closeLabelText: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        // From here on the String type is inferred from the return type of decode, so changing
        // that return type changes the type of these fields as well.
        @JvmField
        val successTitleText = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        );

        @JvmField
        val expTitleText = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        );

        @JvmField
        val rewardTitleText = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        );

        @JvmField
        val titleText = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        );

        @JvmField
        val bannerText = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        );

        @JvmField
        val shareLabelText = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        );

        @JvmField
        val subtitleText = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        );

        @JvmField
        val tipText = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        );

        @JvmField
        val hintText = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        );

        @JvmField
        val noticeText = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        );

        @JvmField
        val cancelLabelText = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        );

        // The remaining fields follow the same pattern, and as @JvmField static fields they cannot
        // have custom getters.
        @JvmField
        val linkText = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        )
        @JvmField
        val retryText = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        )
        @JvmField
        val errorText = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        )
        @JvmField
        val emptyHintText = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        )
        @JvmField
        val prizeText = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        )
        @JvmField
        val unitText = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        )
        @JvmField
        val amountText = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        )
        @JvmField
        val sumText = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        )
        @JvmField
        val pendingText = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        )
        @JvmField
        val finishText = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        )
        @JvmField
        val doneText = StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        )
    }

}
