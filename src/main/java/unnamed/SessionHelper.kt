package unnamed

object SessionHelper {
    @JvmField
    val sharedA = VariantCallback(7)
    @JvmField
    val sharedB = DefaultConfig()
    @JvmField
    val sharedC = IndexedProvider(1)
    @JvmField
    val sharedD = ModeHandler(1)

    /**
     * session.value is read only after scroll returns, and the scroll runs at Default priority.
     */
    @JvmStatic
    suspend fun measureTime(
        scrollController: ScrollController,
        startTime: Long
    ): ColorMath {
        val session = MutableLongHolder()
        val step = ScrollStepLambda(scrollController, startTime, session, null, 4)
        scrollController.scroll(MutationPriority.Default, step)
        val adjusted = scrollController.adjustDelta(session.value)
        return ColorMath(adjusted)
    }

    @JvmStatic
    fun createFlow(
        target: ScrollableTarget,
        axis: Axis,
        enabled: Boolean,
        reversed: Boolean,
        source: FlowSource
    ): LayoutSpec {
        return ScrollableSpec(target, axis, enabled, reversed, source)
    }
}
