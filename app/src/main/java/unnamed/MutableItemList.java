/*
 * Gives a raw java.util.List the Kotlin mutable-list marker type.
 */
package unnamed;

import java.util.List;

public interface MutableItemList extends List, kotlin.jvm.internal.markers.KMutableList {
}
