package unnamed

import androidx.compose.ui.semantics.Role

/*
 * Wave 5, helper h (issue 14): shims for the renamed Compose internals brought in here. The Java-only shims are
 * Java files of their used names (BaseCheckboxNode, SemanticsProperties, ...); unnamed/compose holds the files whose
 * names stand for other classes in package unnamed.
 */

/** Compose's semantics roles, boxed (a Role is an inline class Java cannot build), as set under the role key. */
object SemanticsRoles {
    @JvmField
    val SWITCH: Any = Role.Switch
}
