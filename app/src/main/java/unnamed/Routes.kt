package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The app's navigation routes (com.fentevel.ui.navigation.Screen in the first commit's serial names): type-safe
 * routes of navigation-compose. The first commit's route classes keep their generated serializers (UpdatesSerializer,
 * TripsQuery's, SettingsDefinition's); kotlinx.serialization finds them through each class's Companion.serializer()
 * or INSTANCE.serializer().
 */
interface NavigationRoute

/** The dashboard route, the start destination. */
@Serializable
data object Dashboard : NavigationRoute

/** Route of a settings page (ScreenContentLambda2 case 7): the ConnectionType code and its flag. */
@Serializable
data class ConnectionData(@JvmField val type: String, @JvmField val enabled: Boolean) : NavigationRoute

/** The settings pages by code, in the order ScreenContentLambda2 case 7 dispatches them (its ordinal 5 has no page yet). */
enum class ConnectionType(@JvmField val code: String) {
    CONNECTION("connection"), DISPLAY("display"), NOTIFICATIONS("notifications"), DATA("data"), CAR_IMAGE("car_image");

    val route: ConnectionData get() = ConnectionData(code, true)
}

/** DashboardViewModel's start state once the settings are read: stay on the dashboard, or go to [route] first. */
data object NoNavigation

data class NavigateTo(val route: Any, val clearBackStack: Boolean)

/** Route of the software updates screen (Screen.Updates). */
data class UpdatesScreen(@JvmField val carId: Int, @JvmField val exteriorColor: String? = null) : NavigationRoute {
    /** As UpdatesSerializer decodes it: bit 1 of seenFields marks carId (required), bit 2 exteriorColor. */
    @OptIn(InternalSerializationApi::class)
    constructor(seenFields: Int, carId: Int, exteriorColor: String?) : this(carId, if (seenFields and 2 == 0) null else exteriorColor) {
        if (seenFields and 1 == 0) throwMissingFieldException(seenFields, 1, UpdatesSerializer.INSTANCE.descriptor)
    }

    /** The first commit's companion of this route is SeriesSerializerProvider (its serializer is UpdatesSerializer). */
    companion object {
        fun serializer(): KSerializer<UpdatesScreen> = SeriesSerializerProvider().serializer() as KSerializer<UpdatesScreen>
    }
}
